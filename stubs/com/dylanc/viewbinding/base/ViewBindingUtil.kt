/*
 * Stand-in for ViewBindingKTX's viewbinding-base (com.dylanc.viewbinding.base, published on JitPack only):
 * the reflection helpers that create the ViewBinding named by a class's generic type argument,
 * through the binding class's static inflate()/bind().
 */
@file:Suppress("UNCHECKED_CAST")

package com.dylanc.viewbinding.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater): VB =
  withGenericBindingClass<VB>(this) { clazz ->
    clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
  }

fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB =
  withGenericBindingClass<VB>(this) { clazz ->
    clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
      .invoke(null, layoutInflater, parent, attachToParent) as VB
  }

fun <VB : ViewBinding> Any.inflateBindingWithGeneric(parent: ViewGroup): VB =
  inflateBindingWithGeneric(LayoutInflater.from(parent.context), parent, false)

fun <VB : ViewBinding> Any.bindViewWithGeneric(view: View): VB =
  withGenericBindingClass<VB>(this) { clazz ->
    clazz.getMethod("bind", View::class.java).invoke(null, view) as VB
  }

/** Tries each generic type argument of the class and its superclasses until [block] accepts one. */
fun <VB : ViewBinding> withGenericBindingClass(any: Any, block: (Class<VB>) -> VB): VB {
  var genericSuperclass = any.javaClass.genericSuperclass
  var superclass: Class<*>? = any.javaClass.superclass
  while (superclass != null) {
    if (genericSuperclass is ParameterizedType) {
      genericSuperclass.actualTypeArguments.forEach {
        try {
          return block.invoke(it as Class<VB>)
        } catch (e: NoSuchMethodException) {
        } catch (e: ClassCastException) {
        } catch (e: InvocationTargetException) {
          var tagException: Throwable? = e
          while (tagException is InvocationTargetException) {
            tagException = tagException.cause
          }
          throw tagException ?: IllegalArgumentException("ViewBinding generic was found, but creation failed.")
        }
      }
    }
    genericSuperclass = superclass.genericSuperclass
    superclass = superclass.superclass
  }
  throw IllegalArgumentException("There is no generic of ViewBinding.")
}
