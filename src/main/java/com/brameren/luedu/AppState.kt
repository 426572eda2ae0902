/*
 * Declares an empty AppState class with no members.
 */
package com.brameren.luedu

class AppState
