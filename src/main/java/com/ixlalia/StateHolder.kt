package com.ixlalia

import androidx.lifecycle.LiveData

/** A view model that publishes its screen's state (onboarding.PrivacyViewModel's PrivacyState). */
interface StateHolder<T> {
    fun getStateLiveData(): LiveData<T>
}
