/*
 * Declares an empty model type with no fields or members.
 */
package com.ch999.user.model

class IphoneVipStatusBean
