/*
 * Turns an eye-type index and a lens code into an Android drawable resource id for a lens mask, or
 * null when the lens code has no entry. The public entry point, getLensesMask, first uses the
 * eye-type index to pick one of fifteen private lookup tables, and that table then picks the
 * drawable by lens code. Every table uses the same lens-code layout, so one code gives the same
 * style and variant whichever eye type it is paired with. The object keeps no state, so each
 * result depends only on the two arguments, and calls need no particular order.
 */
package com.dorlera.makeupdesign.presentation.screen_makeup

import com.dorlera.makeupdesign.R

/**
 * A singleton with no fields. Its only public member is getLensesMask, and each private function
 * below is one lookup table for a single eye type.
 */
object LensesUtils {

    /**
     * Two-step lookup: eyesType picks the table and lensesType picks the entry within it. Any
     * eyesType outside 0..14 falls through to the W1 table rather than failing, so a null result
     * can only come from a lensesType with no entry (anything but 1..18). For example,
     * getLensesMask(11, 2) goes to the W10 table and yields lense_base_c2_w10_asian.
     * getLensesMask(-1, 4) falls back to W1 and yields lense_nude_c1_w1, and getLensesMask(3, 0)
     * returns null.
     */
    fun getLensesMask(eyesType: Int, lensesType:Int): Int? {
        // Each branch returns from the function directly with its table's result, so the value of
        // the outer when is never reached past a matching branch. The index is zero-based: indices
        // 0..8 go to W1..W9, that is, W(index + 1).
        return when(eyesType) {
            0-> return getLensesMaskEyesTypeW1(lensesType)
            1-> return getLensesMaskEyesTypeW2(lensesType)
            2-> return getLensesMaskEyesTypeW3(lensesType)
            3-> return getLensesMaskEyesTypeW4(lensesType)
            4-> return getLensesMaskEyesTypeW5(lensesType)
            5-> return getLensesMaskEyesTypeW6(lensesType)
            6-> return getLensesMaskEyesTypeW7(lensesType)
            7-> return getLensesMaskEyesTypeW8(lensesType)
            8-> return getLensesMaskEyesTypeW9(lensesType)
            // Indices 9 and 10 go to the M1 and M2 tables, which breaks the W numbering. From here
            // on, the index no longer matches the table's suffix number.
            9-> return getLensesMaskEyesTypeM1(lensesType)
            10-> return getLensesMaskEyesTypeM2(lensesType)
            // Indices 11..14 resume the W sequence at W10, so index 11 maps to W10 and index 14 to
            // W13. A new eye type must take index 15 and get its own table, because renumbering an
            // index would silently hand existing callers another eye type's masks.
            11-> return getLensesMaskEyesTypeW10(lensesType)
            12-> return getLensesMaskEyesTypeW11(lensesType)
            13-> return getLensesMaskEyesTypeW12(lensesType)
            // Index 14 is the highest handled value. Anything larger, or any negative index, takes
            // the else branch below and reuses the W1 table.
            14-> return getLensesMaskEyesTypeW13(lensesType)
            else ->return getLensesMaskEyesTypeW1(lensesType)
        }

    }

    /**
     * Table reached by eyesType 0 and by every unmatched eyesType. Lens codes come in six groups
     * of three: 1-3 base, 4-6 nude, 7-9 teen, 10-12 evening, 13-15 spring and 16-18 holiday. The
     * group is (code - 1) / 3 and the variant is (code - 1) % 3 + 1. For example, code 11 gives
     * group 3 (evening) and variant 2, which is lense_evening_c2_w1. Codes 0, negatives and values
     * above 18 return null.
     */
    private fun getLensesMaskEyesTypeW1(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w1
            2 -> R.drawable.lense_base_c2_w1
            3 -> R.drawable.lense_base_c3_w1
            4 -> R.drawable.lense_nude_c1_w1
            5 -> R.drawable.lense_nude_c2_w1
            6 -> R.drawable.lense_nude_c3_w1
            7 -> R.drawable.lense_teen_c1_w1
            8 -> R.drawable.lense_teen_c2_w1
            9 -> R.drawable.lense_teen_c3_w1
            10 -> R.drawable.lense_evening_c1_w1
            11 -> R.drawable.lense_evening_c2_w1
            12 -> R.drawable.lense_evening_c3_w1
            13 -> R.drawable.lense_spring_c1_w1
            14 -> R.drawable.lense_spring_c2_w1
            15 -> R.drawable.lense_spring_c3_w1
            // The holiday entries are named with a trailing _1.._3 instead of c1..c3. Only the
            // resource names differ; codes 16..18 still give the first, second and third variant.
            16 -> R.drawable.lense_holiday_w1_1
            17 -> R.drawable.lense_holiday_w1_2
            18 -> R.drawable.lense_holiday_w1_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 1. It uses the same code layout as W1, swapped to the w2 set of
     * resources, so code 7 gives lense_teen_c1_w2.
     */
    private fun getLensesMaskEyesTypeW2(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w2
            2 -> R.drawable.lense_base_c2_w2
            3 -> R.drawable.lense_base_c3_w2
            4 -> R.drawable.lense_nude_c1_w2
            5 -> R.drawable.lense_nude_c2_w2
            6 -> R.drawable.lense_nude_c3_w2
            7 -> R.drawable.lense_teen_c1_w2
            8 -> R.drawable.lense_teen_c2_w2
            9 -> R.drawable.lense_teen_c3_w2
            10 -> R.drawable.lense_evening_c1_w2
            11 -> R.drawable.lense_evening_c2_w2
            12 -> R.drawable.lense_evening_c3_w2
            13 -> R.drawable.lense_spring_c1_w2
            14 -> R.drawable.lense_spring_c2_w2
            15 -> R.drawable.lense_spring_c3_w2
             16 -> R.drawable.lense_holiday_w2_1
             17 -> R.drawable.lense_holiday_w2_2
             18 -> R.drawable.lense_holiday_w2_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 2. It keeps the shared eighteen-code layout, and anything outside
     * 1..18 returns null, which getLensesMask passes straight back to its caller.
     */
    private fun getLensesMaskEyesTypeW3(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w3
            2 -> R.drawable.lense_base_c2_w3
            3 -> R.drawable.lense_base_c3_w3
            4 -> R.drawable.lense_nude_c1_w3
            5 -> R.drawable.lense_nude_c2_w3
            6 -> R.drawable.lense_nude_c3_w3
            7 -> R.drawable.lense_teen_c1_w3
            8 -> R.drawable.lense_teen_c2_w3
            9 -> R.drawable.lense_teen_c3_w3
            10 -> R.drawable.lense_evening_c1_w3
            11 -> R.drawable.lense_evening_c2_w3
            12 -> R.drawable.lense_evening_c3_w3
            13 -> R.drawable.lense_spring_c1_w3
            14 -> R.drawable.lense_spring_c2_w3
            15 -> R.drawable.lense_spring_c3_w3
            16 -> R.drawable.lense_holiday_w3_1
            17 -> R.drawable.lense_holiday_w3_2
            18 -> R.drawable.lense_holiday_w3_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 3. The codes mean the same as in every other table. For example,
     * code 13 gives lense_spring_c1_w4 and code 18 gives lense_holiday_w4_3.
     */
    private fun getLensesMaskEyesTypeW4(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w4
            2 -> R.drawable.lense_base_c2_w4
            3 -> R.drawable.lense_base_c3_w4
            4 -> R.drawable.lense_nude_c1_w4
            5 -> R.drawable.lense_nude_c2_w4
            6 -> R.drawable.lense_nude_c3_w4
            7 -> R.drawable.lense_teen_c1_w4
            8 -> R.drawable.lense_teen_c2_w4
            9 -> R.drawable.lense_teen_c3_w4
            10 -> R.drawable.lense_evening_c1_w4
            11 -> R.drawable.lense_evening_c2_w4
            12 -> R.drawable.lense_evening_c3_w4
            13 -> R.drawable.lense_spring_c1_w4
            14 -> R.drawable.lense_spring_c2_w4
            15 -> R.drawable.lense_spring_c3_w4
            16 -> R.drawable.lense_holiday_w4_1
            17 -> R.drawable.lense_holiday_w4_2
            18 -> R.drawable.lense_holiday_w4_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 4. It covers the same eighteen codes, and a new lens code must be
     * added here and in every sibling table, or this eye type will return null for it.
     */
    private fun getLensesMaskEyesTypeW5(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w5
            2 -> R.drawable.lense_base_c2_w5
            3 -> R.drawable.lense_base_c3_w5
            4 -> R.drawable.lense_nude_c1_w5
            5 -> R.drawable.lense_nude_c2_w5
            6 -> R.drawable.lense_nude_c3_w5
            7 -> R.drawable.lense_teen_c1_w5
            8 -> R.drawable.lense_teen_c2_w5
            9 -> R.drawable.lense_teen_c3_w5
            10 -> R.drawable.lense_evening_c1_w5
            11 -> R.drawable.lense_evening_c2_w5
            12 -> R.drawable.lense_evening_c3_w5
            13 -> R.drawable.lense_spring_c1_w5
            14 -> R.drawable.lense_spring_c2_w5
            15 -> R.drawable.lense_spring_c3_w5
            16 -> R.drawable.lense_holiday_w5_1
            17 -> R.drawable.lense_holiday_w5_2
            18 -> R.drawable.lense_holiday_w5_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 5, for example getLensesMask(5, 6) giving lense_nude_c3_w6. Codes
     * outside 1..18 return null.
     */
    private fun getLensesMaskEyesTypeW6(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w6
            2 -> R.drawable.lense_base_c2_w6
            3 -> R.drawable.lense_base_c3_w6
            4 -> R.drawable.lense_nude_c1_w6
            5 -> R.drawable.lense_nude_c2_w6
            6 -> R.drawable.lense_nude_c3_w6
            7 -> R.drawable.lense_teen_c1_w6
            8 -> R.drawable.lense_teen_c2_w6
            9 -> R.drawable.lense_teen_c3_w6
            10 -> R.drawable.lense_evening_c1_w6
            11 -> R.drawable.lense_evening_c2_w6
            12 -> R.drawable.lense_evening_c3_w6
            13 -> R.drawable.lense_spring_c1_w6
            14 -> R.drawable.lense_spring_c2_w6
            15 -> R.drawable.lense_spring_c3_w6
            16 -> R.drawable.lense_holiday_w6_1
            17 -> R.drawable.lense_holiday_w6_2
            18 -> R.drawable.lense_holiday_w6_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 6. It follows the shared layout, with holiday entries named by a
     * trailing _1.._3 like the earlier W tables.
     */
    private fun getLensesMaskEyesTypeW7(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w7
            2 -> R.drawable.lense_base_c2_w7
            3 -> R.drawable.lense_base_c3_w7
            4 -> R.drawable.lense_nude_c1_w7
            5 -> R.drawable.lense_nude_c2_w7
            6 -> R.drawable.lense_nude_c3_w7
            7 -> R.drawable.lense_teen_c1_w7
            8 -> R.drawable.lense_teen_c2_w7
            9 -> R.drawable.lense_teen_c3_w7
            10 -> R.drawable.lense_evening_c1_w7
            11 -> R.drawable.lense_evening_c2_w7
            12 -> R.drawable.lense_evening_c3_w7
            13 -> R.drawable.lense_spring_c1_w7
            14 -> R.drawable.lense_spring_c2_w7
            15 -> R.drawable.lense_spring_c3_w7
            16 -> R.drawable.lense_holiday_w7_1
            17 -> R.drawable.lense_holiday_w7_2
            18 -> R.drawable.lense_holiday_w7_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 7. Code 10 is the first evening variant here, lense_evening_c1_w8.
     */
    private fun getLensesMaskEyesTypeW8(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w8
            2 -> R.drawable.lense_base_c2_w8
            3 -> R.drawable.lense_base_c3_w8
            4 -> R.drawable.lense_nude_c1_w8
            5 -> R.drawable.lense_nude_c2_w8
            6 -> R.drawable.lense_nude_c3_w8
            7 -> R.drawable.lense_teen_c1_w8
            8 -> R.drawable.lense_teen_c2_w8
            9 -> R.drawable.lense_teen_c3_w8
            10 -> R.drawable.lense_evening_c1_w8
            11 -> R.drawable.lense_evening_c2_w8
            12 -> R.drawable.lense_evening_c3_w8
            13 -> R.drawable.lense_spring_c1_w8
            14 -> R.drawable.lense_spring_c2_w8
            15 -> R.drawable.lense_spring_c3_w8
            16 -> R.drawable.lense_holiday_w8_1
            17 -> R.drawable.lense_holiday_w8_2
            18 -> R.drawable.lense_holiday_w8_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 8, the last index whose table number is the index plus one.
     */
    private fun getLensesMaskEyesTypeW9(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w9
            2 -> R.drawable.lense_base_c2_w9
            3 -> R.drawable.lense_base_c3_w9
            4 -> R.drawable.lense_nude_c1_w9
            5 -> R.drawable.lense_nude_c2_w9
            6 -> R.drawable.lense_nude_c3_w9
            7 -> R.drawable.lense_teen_c1_w9
            8 -> R.drawable.lense_teen_c2_w9
            9 -> R.drawable.lense_teen_c3_w9
            10 -> R.drawable.lense_evening_c1_w9
            11 -> R.drawable.lense_evening_c2_w9
            12 -> R.drawable.lense_evening_c3_w9
            13 -> R.drawable.lense_spring_c1_w9
            14 -> R.drawable.lense_spring_c2_w9
            15 -> R.drawable.lense_spring_c3_w9
            16 -> R.drawable.lense_holiday_w9_1
            17 -> R.drawable.lense_holiday_w9_2
            18 -> R.drawable.lense_holiday_w9_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 9, the first index that leaves the W sequence. Its layout is the
     * same as the W tables, and its holiday entries use the trailing _1.._3 naming.
     */
    private fun getLensesMaskEyesTypeM1(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_m1
            2 -> R.drawable.lense_base_c2_m1
            3 -> R.drawable.lense_base_c3_m1
            4 -> R.drawable.lense_nude_c1_m1
            5 -> R.drawable.lense_nude_c2_m1
            6 -> R.drawable.lense_nude_c3_m1
            7 -> R.drawable.lense_teen_c1_m1
            8 -> R.drawable.lense_teen_c2_m1
            9 -> R.drawable.lense_teen_c3_m1
            10 -> R.drawable.lense_evening_c1_m1
            11 -> R.drawable.lense_evening_c2_m1
            12 -> R.drawable.lense_evening_c3_m1
            13 -> R.drawable.lense_spring_c1_m1
            14 -> R.drawable.lense_spring_c2_m1
            15 -> R.drawable.lense_spring_c3_m1
            16 -> R.drawable.lense_holiday_m1_1
            17 -> R.drawable.lense_holiday_m1_2
            18 -> R.drawable.lense_holiday_m1_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 10. Code 2, for example, gives lense_base_c2_m2, and codes outside
     * 1..18 return null.
     */
    private fun getLensesMaskEyesTypeM2(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_m2
            2 -> R.drawable.lense_base_c2_m2
            3 -> R.drawable.lense_base_c3_m2
            4 -> R.drawable.lense_nude_c1_m2
            5 -> R.drawable.lense_nude_c2_m2
            6 -> R.drawable.lense_nude_c3_m2
            7 -> R.drawable.lense_teen_c1_m2
            8 -> R.drawable.lense_teen_c2_m2
            9 -> R.drawable.lense_teen_c3_m2
            10 -> R.drawable.lense_evening_c1_m2
            11 -> R.drawable.lense_evening_c2_m2
            12 -> R.drawable.lense_evening_c3_m2
            13 -> R.drawable.lense_spring_c1_m2
            14 -> R.drawable.lense_spring_c2_m2
            15 -> R.drawable.lense_spring_c3_m2
            16 -> R.drawable.lense_holiday_m2_1
            17 -> R.drawable.lense_holiday_m2_2
            18 -> R.drawable.lense_holiday_m2_3
            else -> null
        }
    }
    /**
     * Table reached by eyesType 11. Every resource here carries an extra name suffix after w10.
     * Its holiday entries use the c1..c3 naming like the other groups, so codes 16..18 map to
     * lense_holiday_c1..c3_w10_asian.
     */
    private fun getLensesMaskEyesTypeW10(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w10_asian
            2 -> R.drawable.lense_base_c2_w10_asian
            3 -> R.drawable.lense_base_c3_w10_asian
            4 -> R.drawable.lense_nude_c1_w10_asian
            5 -> R.drawable.lense_nude_c2_w10_asian
            6 -> R.drawable.lense_nude_c3_w10_asian
            7 -> R.drawable.lense_teen_c1_w10_asian
            8 -> R.drawable.lense_teen_c2_w10_asian
            9 -> R.drawable.lense_teen_c3_w10_asian
            10 -> R.drawable.lense_evening_c1_w10_asian
            11 -> R.drawable.lense_evening_c2_w10_asian
            12 -> R.drawable.lense_evening_c3_w10_asian
            13 -> R.drawable.lense_spring_c1_w10_asian
            14 -> R.drawable.lense_spring_c2_w10_asian
            15 -> R.drawable.lense_spring_c3_w10_asian
            16 -> R.drawable.lense_holiday_c1_w10_asian
            17 -> R.drawable.lense_holiday_c2_w10_asian
            18 -> R.drawable.lense_holiday_c3_w10_asian
            else -> null
        }
    }
    /**
     * Table reached by eyesType 12. It uses the shared eighteen-code layout, with the extra suffix
     * on each resource name and c1..c3 naming for holiday entries.
     */
    private fun getLensesMaskEyesTypeW11(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w11_afro
            2 -> R.drawable.lense_base_c2_w11_afro
            3 -> R.drawable.lense_base_c3_w11_afro
            4 -> R.drawable.lense_nude_c1_w11_afro
            5 -> R.drawable.lense_nude_c2_w11_afro
            6 -> R.drawable.lense_nude_c3_w11_afro
            7 -> R.drawable.lense_teen_c1_w11_afro
            8 -> R.drawable.lense_teen_c2_w11_afro
            9 -> R.drawable.lense_teen_c3_w11_afro
            10 -> R.drawable.lense_evening_c1_w11_afro
            11 -> R.drawable.lense_evening_c2_w11_afro
            12 -> R.drawable.lense_evening_c3_w11_afro
            13 -> R.drawable.lense_spring_c1_w11_afro
            14 -> R.drawable.lense_spring_c2_w11_afro
            15 -> R.drawable.lense_spring_c3_w11_afro
            16 -> R.drawable.lense_holiday_c1_w11_afro
            17 -> R.drawable.lense_holiday_c2_w11_afro
            18 -> R.drawable.lense_holiday_c3_w11_afro
            else -> null
        }
    }
    /**
     * Table reached by eyesType 13. Code 15, for example, is the third spring variant,
     * lense_spring_c3_w12_indian.
     */
    private fun getLensesMaskEyesTypeW12(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w12_indian
            2 -> R.drawable.lense_base_c2_w12_indian
            3 -> R.drawable.lense_base_c3_w12_indian
            4 -> R.drawable.lense_nude_c1_w12_indian
            5 -> R.drawable.lense_nude_c2_w12_indian
            6 -> R.drawable.lense_nude_c3_w12_indian
            7 -> R.drawable.lense_teen_c1_w12_indian
            8 -> R.drawable.lense_teen_c2_w12_indian
            9 -> R.drawable.lense_teen_c3_w12_indian
            10 -> R.drawable.lense_evening_c1_w12_indian
            11 -> R.drawable.lense_evening_c2_w12_indian
            12 -> R.drawable.lense_evening_c3_w12_indian
            13 -> R.drawable.lense_spring_c1_w12_indian
            14 -> R.drawable.lense_spring_c2_w12_indian
            15 -> R.drawable.lense_spring_c3_w12_indian
            16 -> R.drawable.lense_holiday_c1_w12_indian
            17 -> R.drawable.lense_holiday_c2_w12_indian
            18 -> R.drawable.lense_holiday_c3_w12_indian
            else -> null
        }
    }

    /**
     * Table reached by eyesType 14, the highest index getLensesMask routes explicitly. Any larger
     * index falls back to W1, not here. Codes outside 1..18 return null, as in every other table.
     */
    private fun getLensesMaskEyesTypeW13(lensesType: Int): Int?{
        return when(lensesType) {
            1 -> R.drawable.lense_base_c1_w13_latina
            2 -> R.drawable.lense_base_c2_w13_latina
            3 -> R.drawable.lense_base_c3_w13_latina
            4 -> R.drawable.lense_nude_c1_w13_latina
            5 -> R.drawable.lense_nude_c2_w13_latina
            6 -> R.drawable.lense_nude_c3_w13_latina
            7 -> R.drawable.lense_teen_c1_w13_latina
            8 -> R.drawable.lense_teen_c2_w13_latina
            9 -> R.drawable.lense_teen_c3_w13_latina
            10 -> R.drawable.lense_evening_c1_w13_latina
            11 -> R.drawable.lense_evening_c2_w13_latina
            12 -> R.drawable.lense_evening_c3_w13_latina
            13 -> R.drawable.lense_spring_c1_w13_latina
            14 -> R.drawable.lense_spring_c2_w13_latina
            15 -> R.drawable.lense_spring_c3_w13_latina
            16 -> R.drawable.lense_holiday_c1_w13_latina
            17 -> R.drawable.lense_holiday_c2_w13_latina
            18 -> R.drawable.lense_holiday_c3_w13_latina
            else -> null
        }
    }

}
