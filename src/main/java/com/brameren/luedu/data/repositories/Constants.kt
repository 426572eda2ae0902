/*
 * Holds the page size shared by the repositories in this package.
 */
package com.brameren.luedu.data.repositories

const val ITEMS_PER_PAGE = 10
