package com.eldelin.looke.common.helper

import java.util.Locale

object FenriroConfig {

    fun setMascara(productName: String, todo: String): HashMap<String, String> {
        val data = hashMapOf<String, String>()
        if (todo == "apply") {
            // One "lashes_tex" value is used for all products belonging to Lashes.

            data["lashes_tex"] = "0.0"
            // Alpha 1.0 here against 0.0 on remove is the only difference between the two
            // branches; the texture stays 0.0 in both.
            data["lashes_alpha"] = "1.0"
        } else if (todo == "remove") {
            data["lashes_tex"] = "0.0"
            data["lashes_alpha"] = "0.0"
        }
        return data
    }

    fun setMakeup(todo : String, productName: String) : HashMap<String, String> {
        val data = hashMapOf<String, String>()
        if (todo == "apply") {
            // Skin Soft on 100%
            data["skin_soft_str"] = "1.0"
            data["softlight_tex"] = "0"
            data["softlight_alpha"] = "1.0"

            // Matching lowercases with the default locale, so "Freya" and "FREYA" both reach the
            // freya branch. Each named product keeps texture "11" and differs only in strength;
            // for example, iris gets 0.4.
            when (productName.lowercase(Locale.getDefault())) {
                "freya" -> {
                    data["final_color_correction_str"] = "0.7"
                    data["final_color_correction_tex"] = "11"
                }
                "terra" -> {
                    data["final_color_correction_str"] = "1.0"
                    data["final_color_correction_tex"] = "11"
                }
                "iris" -> {
                    data["final_color_correction_str"] = "0.4"
                    data["final_color_correction_tex"] = "11"
                }
                "diana" -> {
                    data["final_color_correction_str"] = "0.8"
                    data["final_color_correction_tex"] = "11"
                }
                "febe" -> {
                    data["final_color_correction_str"] = "0.3"
                    data["final_color_correction_tex"] = "11"
                }
                "clio" -> {
                    data["final_color_correction_str"] = "0.6"
                    data["final_color_correction_tex"] = "11"
                }
                "aurora" -> {
                    data["final_color_correction_str"] = "0.5"
                    data["final_color_correction_tex"] = "11"
                }
                "maia" -> {
                    data["final_color_correction_str"] = "0.7"
                    data["final_color_correction_tex"] = "11"
                }
                else -> {
                    // Products missing in the list get no color correction.
                    data["final_color_correction_str"] = "0.0"
                    data["final_color_correction_tex"] = "0"
                }
            }

        } else if (todo == "remove") {
            data["skin_soft_str"] = "0.0"
            data["softlight_alpha"] = "0.0"
            data["softlight_tex"] = "0"

            data["final_color_correction_str"] = "0.0"
            data["final_color_correction_tex"] = "0"
        }
        return data
    }

    /**
     * Reads an ARGB int and returns red, green, blue and alpha, each divided by 255 to fall in
     * 0..1. For 0x80FF0000, red 255 gives 1.0, green and blue give 0.0, and alpha 128 gives about
     * 0.502.
     */
    fun convertColor(rgba: Int): ArrayList<Float> {
        val result = ArrayList<Float>(4)
        result.clear()

        result.add((rgba shr 16 and 0xFF).toFloat() / 255)
        result.add((rgba shr 8 and 0xFF).toFloat() / 255)
        result.add((rgba and 0xFF).toFloat() / 255)
        // Alpha comes from the top byte but is appended last, so the list order differs from the
        // bit order.
        result.add((rgba shr 24 and 0xFF).toFloat() / 255)
        return result
    }

}
