package host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as on a fresh install, agrees to the privacy dialog, and shows the screen it reaches:
 * its visible texts, and a PNG of the window in target/start.png. README: mvn -B test -Dtest=AppStart
 */
public class AppStart extends HostTest {
    @Test
    public void start() throws Exception {
        Activity screen = launch();
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + visibleTexts(root));
        // The decor view has its size only because launch laid the window out; a width or height
        // of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, target/ under Maven.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png.getAbsolutePath());
    }
}
