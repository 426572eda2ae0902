/*
 * Empty marker interface with no members, which the base view model never references.
 */
package com.brameren.luedu.ui.base.viewmodel

interface ViewModelState
