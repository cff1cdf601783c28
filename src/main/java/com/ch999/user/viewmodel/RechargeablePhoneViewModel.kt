/*
 * A ViewModel subclass with no state or methods of its own.
 */
package com.ch999.user.viewmodel

import androidx.lifecycle.ViewModel

class RechargeablePhoneViewModel : ViewModel()
