// Stand-in for the AppTutti SDK's IApplicationListener: the application hooks its proxy receives.
package com.apptutti.sdk

import android.content.Context
import android.content.res.Configuration

interface IApplicationListener {
    fun onProxyCreate()
    fun onProxyAttachBaseContext(context: Context)
    fun onProxyConfigurationChanged(configuration: Configuration)
    fun onTerminate()
}
