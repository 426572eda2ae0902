/*
 * Fragment helpers for three jobs: passing one-shot results between Navigation back stack entries,
 * finding NavHostFragment controllers among ancestor fragments, and hiding or showing the soft
 * keyboard. A value stored by setNavigationResult goes into the previous entry's SavedStateHandle.
 * When the user returns, that entry is current, so getNavigationResult on the returning screen
 * reads the value from the same handle.
 */
package com.brameren.luedu.ui.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

/**
 * Writes to the entry below the current one, so only the screen navigated back to sees it; with no
 * previous entry nothing is stored.
 */
fun <T> Fragment.setNavigationResult(navController: NavController? = null, key: String, value: T) {
    (navController ?: findNavController()).previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun <T> Fragment.getNavigationResult(
    navController: NavController? = null,
    key: String,
    onResult: (T) -> Unit
) {
    val handle = (navController ?: findNavController()).currentBackStackEntry?.savedStateHandle
    // Observing with viewLifecycleOwner needs the view to exist, so call this from onViewCreated
    // or later; observation stops when the view is destroyed.
    handle?.getLiveData<T?>(key)?.observe(viewLifecycleOwner) { result ->
        // Taken once: cleared to null, so a later view of the same screen does not get it again.
        result?.let { onResult(it); handle[key] = null }
    }
}

/**
 * Starts at the parent, so this fragment is never included even if it is a NavHostFragment; the
 * list runs nearest ancestor first and is empty when no ancestor hosts navigation.
 */
fun Fragment.findAllNavControllers(): List<NavController> {
    val currentParent = parentFragment
    val hierarchy = mutableListOf<NavController>()

    var navControllerCandidate = currentParent
    while (navControllerCandidate != null) {
        if (navControllerCandidate is NavHostFragment) {
            hierarchy.add(navControllerCandidate.navController)
        }
        navControllerCandidate = navControllerCandidate.parentFragment
    }

    return hierarchy
}

/**
 * Matches the host fragment's id and returns the nearest matching ancestor; the walk also starts
 * at the parent.
 */
fun Fragment.findNavControllerById(id: Int): NavController {
    var currentParent = parentFragment

    while (currentParent != null) {
        if (currentParent is NavHostFragment && currentParent.id == id) {
            return currentParent.navController
        }
        currentParent = currentParent.parentFragment
    }

    throw RuntimeException("NavController with specified id not found")
}

/**
 * Throws IllegalStateException if either the parent or the grandparent is missing.
 */
fun Fragment.requireGrandParentFragment(): Fragment =
    requireParentFragment().requireParentFragment()

/**
 * Hide keyboard for current fragment
 */
fun Fragment.hideKeyboard() {
    // Guarded because requireView would throw once the view is gone.
    if (view != null) {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}

/**
 * Show keyboard for current fragment
 */
fun Fragment.showKeyboard() {
    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}
