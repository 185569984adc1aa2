/*
 * Picks an eyelash overlay drawable resource id from two selection indices. The eyes type chooses
 * one of fifteen private lookup functions, and the lenses type chooses between that function's two
 * drawables. Every helper applies the same lens grouping, so its two drawables alternate in blocks
 * of three lens indices. A null result means the lens index fell outside 1..36. No state is kept,
 * so calls may come in any order.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.R

object LashesUtils {

    /**
     * Eyes types 0..14 each have their own helper. Any other value, including negatives, falls
     * back to the helper used for 0. An unknown eyes type therefore never yields null by itself;
     * only an out-of-range lens type does.
     */
    fun getLashesMask(eyesType: Int, lensesType: Int): Int? {
        return when (eyesType) {
            0 -> getLashesMaskEyesTypeW1(lensesType)
            1 -> getLashesMaskEyesTypeW2(lensesType)
            2 -> getLashesMaskEyesTypeW3(lensesType)
            3 -> getLashesMaskEyesTypeW4(lensesType)
            4 -> getLashesMaskEyesTypeW5(lensesType)
            5 -> getLashesMaskEyesTypeW6(lensesType)
            6 -> getLashesMaskEyesTypeW7(lensesType)
            7 -> getLashesMaskEyesTypeW8(lensesType)
            8 -> getLashesMaskEyesTypeW9(lensesType)
            // Indices 9 and 10 go to the M helpers, and 11..14 resume with W10..W13. The helper
            // suffix cannot be computed from the index, so each branch has to be read as written.
            9 -> getLashesMaskEyesTypeM1(lensesType)
            10 -> getLashesMaskEyesTypeM2(lensesType)
            11 -> getLashesMaskEyesTypeW10(lensesType)
            12 -> getLashesMaskEyesTypeW11(lensesType)
            13 -> getLashesMaskEyesTypeW12(lensesType)
            14 -> getLashesMaskEyesTypeW13(lensesType)
            else -> getLashesMaskEyesTypeW1(lensesType)
        }
    }

    /**
     * Lens indices 1..36 split into twelve blocks of three. Blocks where (lensesType - 1) / 3 is
     * even get the f1 drawable, and odd blocks get f2. Example: 8 gives 7 / 3 = 2, which is even,
     * so f1; 10 gives 9 / 3 = 3, which is odd, so f2. Zero, negatives and values from 37 up return
     * null.
     */
    private fun getLashesMaskEyesTypeW1(lensesType: Int): Int? {
        return when (lensesType) {
            // The two lists together cover every value 1..36 exactly once, so no lens index in
            // range can reach the null branch.
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w1
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w1
            else -> null
        }
    }

    /**
     * Reached for eyes type 1, with the same lens grouping as the helper for type 0; only the
     * drawables differ.
     */
    private fun getLashesMaskEyesTypeW2(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w2
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w2
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW3(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w3
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w3
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW4(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w4
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w4
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW5(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w5
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w5
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW6(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w6
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w6
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW7(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w7
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w7
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW8(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w8
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w8
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW9(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w9
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w9
            else -> null
        }
    }

    /**
     * Reached for eyes type 9, not 8, because the dispatch places the M helpers between W9 and
     * W10.
     */
    private fun getLashesMaskEyesTypeM1(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_m1
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_m1
            else -> null
        }
    }

    /**
     * Reached for eyes type 10.
     */
    private fun getLashesMaskEyesTypeM2(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_m2
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_m2
            else -> null
        }
    }

    /**
     * Reached for eyes type 11. The drawable names carry an extra suffix here, unlike W1..W9.
     */
    private fun getLashesMaskEyesTypeW10(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w10_asian
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w10_asian
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW11(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w11_afro
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w11_afro
            else -> null
        }
    }

    private fun getLashesMaskEyesTypeW12(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w12_indian
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w12_indian
            else -> null
        }
    }

    /**
     * Reached for eyes type 14, the highest index the dispatch handles. The lens lists repeat
     * those of every other helper, so changing the grouping means editing all fifteen pairs of
     * lists alike, or some eyes types will pick a different drawable for the same lens.
     */
    private fun getLashesMaskEyesTypeW13(lensesType: Int): Int? {
        return when (lensesType) {
            1, 2, 3, 7, 8, 9, 13, 14, 15, 19, 20, 21, 25, 26, 27, 31, 32, 33 -> R.drawable.lashes_f1_w13_latina
            4, 5, 6, 10, 11, 12, 16, 17, 18, 22, 23, 24, 28, 29, 30, 34, 35, 36 -> R.drawable.lashes_f2_w13_latina
            else -> null
        }
    }
}
