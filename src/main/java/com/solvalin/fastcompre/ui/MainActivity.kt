/*
 * Hosts the app's three main pages in a ViewPager that stays in step with a bottom navigation bar.
 * initData sets up analytics with the channel read from the manifest. It then builds the bar,
 * resizes its tabs through reflection, and creates the fragments and the adapter. onTabSelected
 * and onPageSelected pass the index straight across, so tab i and page i must always be the same
 * screen. initView subscribes four LiveDataBus keys, each to a MainObserver with its own index.
 */
package com.solvalin.fastcompre.ui

import app.ui.actions.MainObserver
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.solvalin.fastcompre.R
import com.solvalin.fastcompre.base.BaseActivityKt
import com.solvalin.fastcompre.databinding.ActivityMainBinding
import com.solvalin.fastcompre.tools.LiveDataBus
import com.solvalin.fastcompre.ui.fragment.MineFragment
import com.solvalin.fastcompre.ui.fragment.ToolsFragment
import com.solvalin.fastcompre.ui.fragment.WorksFragment
import com.umeng.commonsdk.UMConfigure

class MainActivity : BaseActivityKt<ActivityMainBinding>(), BottomNavigationBar.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    private var toolsFragment: ToolsFragment? = null
    private var mineFragment: MineFragment? = null
    private var worksFragment: WorksFragment? = null
    private var fragments: ArrayList<Fragment>? = null

    override fun initData() {
        // Falls back to the literal "UMENG_CHANNEL" when metadata is absent or the lookup throws;
        // if metadata exists without that key, toString on the null entry gives "null".
        var umengChannel = "UMENG_CHANNEL"
        try {
            val appInfo = packageManager
                .getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val channelMetaValue = appInfo.metaData
            if (channelMetaValue != null) {
                umengChannel = channelMetaValue["UMENG_CHANNEL"].toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", umengChannel, UMConfigure.DEVICE_TYPE_PHONE, "")
        //开启沉浸式状态栏
        val decorView = window.decorView
        // This value is replaced two lines down, so the final flags are LAYOUT_FULLSCREEN and
        // LIGHT_STATUS_BAR.
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
        //状态栏字体颜色改为黑色
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        binding.bottomNavigationBar.setTabSelectedListener(this)
        binding.bottomNavigationBar.setActiveColor(R.color.color_7E40F6).setInActiveColor(R.color.app_textSecondary)
                .setBarBackgroundColor("#ffffff")
        binding.bottomNavigationBar.setMode(BottomNavigationBar.MODE_DEFAULT)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
        // The order of items sets the tab indices: 0 tools, 1 works, 2 mine. The fragments list
        // below must follow the same order.
        binding.bottomNavigationBar
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_01, R.string.tools))
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_02, R.string.works))
                .addItem(BottomNavigationItem(R.mipmap.ic_man_tab_03, R.string.mine))
                .setFirstSelectedPosition(0).initialise()
        // Finds the bar's private mTabContainer by reflection so each tab's label and icon can be
        // resized. Only fields declared on the bar's own runtime class are searched, and if none
        // is named mTabContainer the tabs stay unchanged.
        for (field in binding.bottomNavigationBar.javaClass.declaredFields) {
            field.isAccessible = true
            if (field.name == "mTabContainer") {
                // Only IllegalAccessException is caught; a failed cast, or a tab without the title
                // or icon view, still throws out of initData.
                try {
                    val mTabContainer = field[binding.bottomNavigationBar] as LinearLayout
                    for (i in 0 until mTabContainer.childCount) {
                        val tabView = mTabContainer.getChildAt(i)
                        //获取文字控件实例
                        val labelView = tabView.findViewById<TextView>(R.id.fixed_bottom_navigation_title)
                        //按图标尺寸计算文字大小
                        val iconSize = 22f
                        // sqrt(2) * (36 - 22 - 7) = sqrt(2) * 7, about 9.9 dp, the same for every
                        // label.
                        val textSize = Math.sqrt(2.0) * (36f - iconSize - 7)
                        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
                        //Gravity center
                        val iconView = tabView.findViewById<ImageView>(R.id.fixed_bottom_navigation_icon)
                        // Converts 22 dp to pixels, rounding to nearest: at density 3.0, 22 * 3 +
                        // 0.5 = 66.5, which truncates to 66 px. Width and height get the same
                        // value.
                        val sp2px = (iconSize * resources.displayMetrics.density + 0.5f).toInt()
                        val sp2px2 = (iconSize * resources.displayMetrics.density + 0.5f).toInt()
                        val layoutParams = FrameLayout.LayoutParams(sp2px, sp2px2)
                        layoutParams.gravity = Gravity.CENTER
                        iconView.layoutParams = layoutParams
                    }
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
        }

        //初始化fragment
        worksFragment = WorksFragment()
        toolsFragment = ToolsFragment()
        mineFragment = MineFragment()
        //fragment集合
        fragments = ArrayList()
        // The order tools, works, mine matches the tab order, so page i is tab i.
        fragments!!.add(toolsFragment!!)
        fragments!!.add(worksFragment!!)
        fragments!!.add(mineFragment!!)
        //viewPager
        binding.viewPager.adapter = SectionsPagerAdapter(supportFragmentManager, fragments!!)
        //注册onPageChangeListener，页面于底部导航联动
        binding.viewPager.addOnPageChangeListener(this)
        //默认选中第一个页面
        binding.viewPager.currentItem = 0
        // A limit of 4 is more than the three pages, so every fragment stays created while the
        // user switches pages.
        binding.viewPager.offscreenPageLimit = 4
    }

    override fun initView() {
        // Each bus key gets its own MainObserver, told apart by index 0 to 3.
        LiveDataBus.with("look_image").observe(this, MainObserver(this, 0))
        LiveDataBus.with("look_video").observe(this, MainObserver(this, 1))
        LiveDataBus.with("look_zip_file").observe(this, MainObserver(this, 2))
        LiveDataBus.with("look_unzip_file").observe(this, MainObserver(this, 3))
    }

    override fun onTabReselected(position: Int) {
    }

    override fun onTabSelected(i: Int) {
        // Together with onPageSelected, this keeps pager and bar on the same index whichever one
        // changes first.
        binding.viewPager.currentItem = i
    }

    override fun initListener() {
    }

    override fun onTabUnselected(position: Int) {
    }

    override fun onPageScrolled(i: Int, v: Float, i1: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    class SectionsPagerAdapter(fm: FragmentManager?, private val fragments: List<Fragment>) :
        FragmentPagerAdapter(fm!!) {
        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    override fun onPageSelected(i: Int) {
        //viewPager页面切换的时候BottomNavigationBar也切换
        binding.bottomNavigationBar.selectTab(i, true)
    }
}
