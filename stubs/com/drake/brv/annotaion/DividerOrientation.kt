/*
 * Stand-in for BRV (com.drake.brv), which no registry serves: the divider orientations.
 */
package com.drake.brv.annotaion

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }
