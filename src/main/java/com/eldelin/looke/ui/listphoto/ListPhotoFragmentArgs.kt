/*
 * Converts one required string navigation argument between a typed value and a Bundle; toBundle
 * and fromBundle must agree on the "pathImages" key.
 */
package com.eldelin.looke.ui.listphoto

import android.os.Bundle
import androidx.navigation.NavArgs

data class ListPhotoFragmentArgs(val pathImages: String) : NavArgs {
            fun toBundle(): Bundle {
                val result = Bundle()
                result.putString("pathImages", this.pathImages)
                return result
            }

            companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): ListPhotoFragmentArgs {
                    // Set before reading so the bundle unmarshals with this class's loader.
                    bundle.classLoader = ListPhotoFragmentArgs::class.java.classLoader
                    val __pathImages : String?
                    if (bundle.containsKey("pathImages")) {
                        __pathImages = bundle.getString("pathImages")
                        // A present key can still map to null, which is refused just like a
                        // missing key, so the constructor never gets null.
                        if (__pathImages == null) {
                            throw IllegalArgumentException("Argument \"pathImages\" is marked as non-null but was passed a null value.")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"pathImages\" is missing and does not have an android:defaultValue")
                    }
                    return ListPhotoFragmentArgs(__pathImages)
                }
            }
        }
