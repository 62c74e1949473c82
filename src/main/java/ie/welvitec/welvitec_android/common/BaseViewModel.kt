package ie.welvitec.welvitec_android.common

import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.model.AppSettings

/**
 * Base of the view models.
 */
abstract class BaseViewModel(val appSettings: AppSettings) : ViewModel()
