/*
 * Activates Yandex AppMetrica once when the app process starts, using the API key from string
 * resources, then enables automatic tracking of activity lifecycle events.
 */
package org.dortetec.audaters

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import gyshile.school.map.R

class MyApplication: Application() {
    override fun onCreate() {
        super.onCreate()

        val config_metrica = YandexMetricaConfig
            .newConfigBuilder(applicationContext.getString(R.string.app_metrica_key)).build()
        YandexMetrica.activate(applicationContext, config_metrica)
        YandexMetrica.enableActivityAutoTracking(this)
    }
}
