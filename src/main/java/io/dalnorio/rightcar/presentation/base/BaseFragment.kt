/*
 * Base for Dagger-injected fragments that forwards analytic events to the hosting BaseActivity,
 * dropping them otherwise.
 */
package io.dalnorio.rightcar.presentation.base

import dagger.android.support.DaggerFragment

import io.dalnorio.rightcar.utils.analytics.events.base.AnalyticEvent

open class BaseFragment : DaggerFragment() {

    protected fun sendFragmentAnalyticEvent(event: AnalyticEvent){
        (activity as? BaseActivity)?.sendAnalyticEvent(event)
    }
}
