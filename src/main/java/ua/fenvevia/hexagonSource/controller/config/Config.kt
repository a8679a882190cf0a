/*
 * Holds feature flags read with Gson from the bundled asset config.json. loadConfig reads the
 * whole file into a string, then parses it into a new Config. Any flag that is absent from the
 * JSON keeps its initializer value of false, because the class has a no-argument constructor that
 * Gson can use.
 */
package ua.fenvevia.hexagonSource.controller.config

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import ua.fenvevia.hexagonSource.GameApplication

class Config {

    @SerializedName("app_rating_enabled")
    var isAppRatingEnabled: Boolean = false

    @SerializedName("iap_enabled")
    var isIAPEnabled: Boolean = false

    @SerializedName("share_enabled")
    var isShareEnabled: Boolean = false

    var share: ShareFeature? = null

    override fun toString(): String {
        return "Config(isIAPEnabled=$isIAPEnabled, isAppRatingEnabled=$isAppRatingEnabled)"
    }

    companion object {
        private const val CONFIG_PATH = "config.json"
        /**
         * Lines are joined without separators; this is harmless for JSON, where line breaks are
         * only whitespace.
         */
        fun loadConfig(): Config {
            val content = StringBuilder()
            try {
                val inputStream = GameApplication.context.assets.open(CONFIG_PATH)

                val reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))

                while (true) {
                    val line = reader.readLine() ?: break
                    content.append(line)
                }

                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return Gson().fromJson(content.toString(), Config::class.java)
        }
    }
}
