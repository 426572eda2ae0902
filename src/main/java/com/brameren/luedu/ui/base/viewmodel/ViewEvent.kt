/*
 * Marker type for items carried by BaseViewModel's viewEvents subject.
 */
package com.brameren.luedu.ui.base.viewmodel

interface ViewEvent
