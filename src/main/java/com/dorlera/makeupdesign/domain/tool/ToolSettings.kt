/*
 * Builds the catalogue of makeup tools as fixed ToolEntity values: each getter assembles one tool
 * from string and drawable resource ids, Color values, a ToolParams and several boolean flags, and
 * getListOfTools gathers all nineteen into one list. Most list fields hold one inner list per
 * look, in the same order as the six icons. Within one tool, the egg names, egg images and colors
 * at the same position describe the same item. Tools flagged hasColor use Color(regionCode = n)
 * entries, while the others give explicit channel strings. Each getter builds new objects on every
 * call, so no state is shared between calls.
 */
package com.dorlera.makeupdesign.domain.tool

import com.dorlera.makeupdesign.R
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.domain.ToolParams

/**
 * A stateless singleton: every member is a function with an expression body, not a stored
 * property, so each call rebuilds its ToolEntity and all nested lists. The position rule runs
 * through every getter: iconIdList has six entries, one per look, and eggItemNameIdList,
 * eggItemImageIdList and colorList are indexed first by look and then by item. In most tools the
 * fifth ToolParams argument repeats the toolType value. When adding a tool, keep the three
 * per-item lists the same shape so that one look and item index selects a matching name, image and
 * color, and add its getter to getListOfTools.
 */
object ToolSettings {

	// Each inner list belongs to one look: base, nude, teen, evening, spring, holiday.
	fun getHairDye() = ToolEntity(
		nameId = R.string.hair_dye,
		iconIdList = listOf(
			R.drawable.ic_base_hair_dye,
			R.drawable.ic_nude_hair_dye,
			R.drawable.ic_teen_hair_dye,
			R.drawable.ic_evening_hair_dye,
			R.drawable.ic_spring_hair_dye,
			R.drawable.ic_holiday_hair_dye,
		),
		eggItemNameIdList = listOf(
			*List(5) {
				// List(5) calls this lambda once for each index 0 to 4, so it produces five inner
				// lists with the same four names. The spread operator with toTypedArray passes
				// those five lists as separate varargs to the outer listOf, and the holiday list
				// follows as the sixth. The result has six entries. Indexes 0 to 4 (base to
				// spring) each give blonde, light_brown, red, dark_brown. Index 5 gives white,
				// purple, green, red. To change the shared list, edit it once here, because all
				// five copies come from this lambda.
				listOf(
					R.string.blonde, R.string.light_brown, R.string.red, R.string.dark_brown
				)
			}.toTypedArray(), listOf(
				R.string.white,
				R.string.purple,
				R.string.green,
				R.string.red
			)
		),
		eggItemImageIdList = listOf(
			*List(5) {
				// The same five-plus-one layout as the names, so the positions line up. For
				// example, look 2 (teen), item 1 pairs the light_brown name with
				// tool_hair_dye_item_2_base. Look 5, item 0 pairs white with
				// tool_hair_dye_item_1_swatch. The holiday look is the only one that uses the
				// swatch images. If an item is added to one of these inner lists, add it to the
				// matching names and colors list too. Otherwise the three lists stop lining up at
				// that index.
				listOf(
					R.drawable.tool_hair_dye_item_1_base,
					R.drawable.tool_hair_dye_item_2_base,
					R.drawable.tool_hair_dye_item_3_base,
					R.drawable.tool_hair_dye_item_4_base,
				)
			}.toTypedArray(), listOf(
				R.drawable.tool_hair_dye_item_1_swatch,
				R.drawable.tool_hair_dye_item_2_swatch,
				R.drawable.tool_hair_dye_item_3_swatch,
				R.drawable.tool_hair_dye_item_4_swatch,
			)
		),
		toolType = 30,
		hasColor = false,
		hasEgg = false,
		worked = true,
		toolParams = ToolParams(30, 60, 0.3f, 0.7f, 30),
		colorList = listOf(
			*List(5) {
				// Colors for each item, in the same order as the names and images above. For
				// example, look 4, item 2 gives the first-five color with red "c0", green "46",
				// blue "10", next to the red name. Each channel is a two-character string. Hair
				// dye is one of the tools with hasColor = false, and like all such tools here it
				// gives explicit channels rather than a regionCode.
				listOf(
					Color(red = "ff", green = "d5", blue = "81"),
					Color(red = "99", green = "77", blue = "59"),
					Color(red = "c0", green = "46", blue = "10"),
					Color(red = "3d", green = "27", blue = "16"),
				)
			}.toTypedArray(), listOf(
				Color(red = "f0", green = "f0", blue = "f0"),
				Color(red = "9b", green = "00", blue = "c2"),
				Color(red = "83", green = "b3", blue = "00"),
				Color(red = "b8", green = "00", blue = "41")
			)
		),
		hasFill = true
	)

	/**
	 * The only tool with toolType 0. It has six look icons, but only one inner list in each of its
	 * egg names, egg images and colors, each with a single item: white, ic_color6, and a Color
	 * built from four positional ints. Index 0 is therefore the only look position with an entry.
	 * worked = false here, as for the multipurpose brush, powder and concealer, which are the
	 * other tools whose per-item lists have one inner list. Its ToolParams uses 60 and 60 for the
	 * first two values and 1f for both float values.
	 */
	fun getCotton() = ToolEntity(
		nameId = R.string.tool_01_name,
		iconIdList = listOf(
			R.drawable.ic_base_01,
			R.drawable.ic_nude_01,
			R.drawable.ic_teen_01,
			R.drawable.ic_evening_01,
			R.drawable.ic_spring_01,
			R.drawable.ic_cotton_holiday_01,
		),
		eggItemNameIdList = listOf(
			listOf(R.string.white)
		),
		eggItemImageIdList = listOf(
			listOf(R.drawable.ic_color6)
		),
		toolType = 0,
		hasColor = false,
		hasEgg = false,
		worked = false,
		toolParams = ToolParams(60, 60, 1f, 1f,10),
		colorList = listOf(
			listOf(Color(0, 255, 255, 255))
		),
		hasFill = false
	)

	/**
	 * Foundation, toolType 1. It uses the five-plus-one layout: looks 0 to 4 share a nine-item
	 * shade list, and the holiday look has its own four items. hasFill is true, as it is for hair
	 * dye, blush and lipstick. Its ToolParams (20, 60, 0.3f, 0.7f, 1) differs from hair dye only
	 * in the first and last values. Changing the number of base shades means changing the names,
	 * images and colors lambdas together.
	 */
	fun getFoundation() = ToolEntity(
		nameId = R.string.tool_02_name,
		iconIdList = listOf(
			R.drawable.ic_base_02,
			R.drawable.ic_nude_02,
			R.drawable.ic_teen_02,
			R.drawable.ic_evening_02,
			R.drawable.ic_spring_02,
			R.drawable.ic_holiday_02,
		),
		eggItemNameIdList = listOf(
			*List(5) {
				// Runs once for each of looks 0 to 4 and returns the nine base shade names in item
				// order, 1 to 9. The holiday list that follows has only four items. Code that
				// keeps an item index when switching from a first-five look to the holiday look
				// could therefore get an index of 4 to 8, which has no entry there. For example,
				// item 6 is valid for evening but not for holiday.
				listOf(
					R.string.tool_02_item_1_base,
					R.string.tool_02_item_2_base,
					R.string.tool_02_item_3_base,
					R.string.tool_02_item_4_base,
					R.string.tool_02_item_5_base,
					R.string.tool_02_item_6_base,
					R.string.tool_02_item_7_base,
					R.string.tool_02_item_8_base,
					R.string.tool_02_item_9_base
				)
			}.toTypedArray(), listOf(
				R.string.tool_02_item_1_holiday,
				R.string.tool_02_item_2_holiday,
				R.string.tool_02_item_3_holiday,
				R.string.tool_02_item_4_holiday,
			)
		),
		eggItemImageIdList = listOf(
			*List(5) {
				// Nine base shade images, in the same order as the nine base names. Item k in the
				// names list pairs with tool_2_item_(k+1)_base here. The sixth list holds the four
				// holiday images, matching the four holiday names. List(5) produces the five
				// copies, so the base images are written only once.
				listOf(
					R.drawable.tool_2_item_1_base,
					R.drawable.tool_2_item_2_base,
					R.drawable.tool_2_item_3_base,
					R.drawable.tool_2_item_4_base,
					R.drawable.tool_2_item_5_base,
					R.drawable.tool_2_item_6_base,
					R.drawable.tool_2_item_7_base,
					R.drawable.tool_2_item_8_base,
					R.drawable.tool_2_item_9_base,
				)
			}.toTypedArray(), listOf(
				R.drawable.tool_2_item_1_holiday,
				R.drawable.tool_2_item_2_holiday,
				R.drawable.tool_2_item_3_holiday,
				R.drawable.tool_2_item_4_holiday
			)
		),
		toolType = 1,
		hasColor = false,
		hasEgg = false,
		worked = true,
		toolParams = ToolParams(20, 60, 0.3f, 0.7f, 1),
		colorList = listOf(
			*List(5) {
				// Nine base shade colors, used by looks 0 to 4, followed by four holiday colors.
				// For example, look 1 (nude), item 8 gives red "aa", green "70", blue "53", next
				// to tool_02_item_9_base and tool_2_item_9_base. Holiday item 0 gives "f5" on all
				// three channels. The item counts, nine and four, must stay equal to those of the
				// names and images lists.
				listOf(
					Color(red = "ff", green = "ee", blue = "dd"),
					Color(red = "f8", green = "eb", blue = "d1"),
					Color(red = "f7", green = "e4", blue = "cf"),
					Color(red = "e7", green = "ce", blue = "b6"),
					Color(red = "d6", green = "b0", blue = "9d"),
					Color(red = "db", green = "c1", blue = "b2"),
					Color(red = "db", green = "bc", blue = "a0"),
					Color(red = "bd", green = "90", blue = "7d"),
					Color(red = "aa", green = "70", blue = "53")
				)
			}.toTypedArray(), listOf(
				Color(red = "f5", green = "f5", blue = "f5"),
				Color(red = "ce", green = "e4", blue = "95"),
				Color(red = "c6", green = "9f", blue = "dd"),
				Color(red = "dc", green = "95", blue = "90"),
			)
		),
		hasFill = true
	)

	/**
	 * Contouring, toolType 2. It uses the five-plus-one layout with five base items and four
	 * holiday items. It is the first getter here with hasEgg = true, while hasFill stays false.
	 * Its ToolParams (30, 60, 0.3f, 0.7f, 2) repeats hair dye's first four values.
	 */
	fun getContouring() = ToolEntity(
		nameId = R.string.tool_03_name,
		iconIdList = listOf(
			R.drawable.ic_base_03,
			R.drawable.ic_nude_03,
			R.drawable.ic_teen_03,
			R.drawable.ic_evening_03,
			R.drawable.ic_spring_03,
			R.drawable.ic_holiday_03,
		),
		eggItemNameIdList = listOf(
			*List(5) {
				// Five contour names, shared by base, nude, teen, evening and spring. The
				// following listOf is the holiday look with four names. The outer list therefore
				// has six entries, sized 5, 5, 5, 5, 5 and 4.
				listOf(
					R.string.tool_03_item_1_base,
					R.string.tool_03_item_2_base,
					R.string.tool_03_item_3_base,
					R.string.tool_03_item_4_base,
					R.string.tool_03_item_5_base,
				)
			}.toTypedArray(), listOf(
				R.string.tool_03_item_1_holiday,
				R.string.tool_03_item_2_holiday,
				R.string.tool_03_item_3_holiday,
				R.string.tool_03_item_4_holiday,
			)
		),
		eggItemImageIdList = listOf(
			*List(5) {
				// Five base images, aligned with the five names, and then four holiday images.
				// Looking up look 5, item 3 gives tool_3_item_4_holiday. Looking up look 5, item 4
				// is out of range in this list and in the names and colors lists.
				listOf(
					R.drawable.tool_3_item_1_base,
					R.drawable.tool_3_item_2_base,
					R.drawable.tool_3_item_3_base,
					R.drawable.tool_3_item_4_base,
					R.drawable.tool_3_item_5_base,
				)
			}.toTypedArray(), listOf(
				R.drawable.tool_3_item_1_holiday,
				R.drawable.tool_3_item_2_holiday,
				R.drawable.tool_3_item_3_holiday,
				R.drawable.tool_3_item_4_holiday
			)
		),
		toolType = 2,
		hasColor = false,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(30, 60, 0.3f, 0.7f, 2),
		colorList = listOf(
			*List(5) {
				// Base colors for looks 0 to 4 and holiday colors for look 5, five and four items
				// respectively. For example, look 0, item 4 gives red "6e", green "3d", blue "1d",
				// next to tool_03_item_5_base. The holiday list starts with "95" on all three
				// channels.
				listOf(
					Color(red = "d0", green = "ae", blue = "79"),
					Color(red = "cf", green = "a2", blue = "62"),
					Color(red = "ad", green = "76", blue = "43"),
					Color(red = "a3", green = "6c", blue = "4f"),
					Color(red = "6e", green = "3d", blue = "1d"),
				)
			}.toTypedArray(), listOf(
				Color(red = "95", green = "95", blue = "95"),
				Color(red = "a5", green = "b6", blue = "6d"),
				Color(red = "93", green = "63", blue = "b0"),
				Color(red = "be", green = "71", blue = "6b"),
			)
		),
		hasFill = false
	)

	/**
	 * Blush, toolType 3. Unlike the tools above, every look has its own explicitly written list,
	 * and their sizes differ: 4, 3, 4, 3, 3 and 4 for base, nude, teen, evening, spring and
	 * holiday. The names, images and colors lists repeat exactly those sizes, so any item index
	 * valid in one is valid in the other two for the same look. hasEgg and hasFill are both true.
	 * To add a shade to one look, extend all three of that look's inner lists at the same
	 * position.
	 */
	fun getBlush() = ToolEntity(
		nameId = R.string.tool_04_name,
		iconIdList = listOf(
			R.drawable.ic_base_04,
			R.drawable.ic_nude_04,
			R.drawable.ic_teen_04,
			R.drawable.ic_evening_04,
			R.drawable.ic_spring_04,
			R.drawable.ic_holiday_04,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_04_item_1_base,
				R.string.tool_04_item_2_base,
				R.string.tool_04_item_3_base,
				R.string.tool_04_item_4_base
			), listOf(
				R.string.tool_04_item_1_nude,
				R.string.tool_04_item_2_nude,
				R.string.tool_04_item_3_nude
			), listOf(
				R.string.tool_04_item_1_teen,
				R.string.tool_04_item_2_teen,
				R.string.tool_04_item_3_teen,
				R.string.tool_04_item_4_teen
			), listOf(
				R.string.tool_04_item_1_evening,
				R.string.tool_04_item_2_evening,
				R.string.tool_04_item_3_evening
			), listOf(
				R.string.tool_04_item_1_spring,
				R.string.tool_04_item_2_spring,
				R.string.tool_04_item_3_spring
			), listOf(
				R.string.tool_04_item_1_holiday,
				R.string.tool_04_item_2_holiday,
				R.string.tool_04_item_3_holiday,
				R.string.tool_04_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_4_item_1_base,
				R.drawable.tool_4_item_2_base,
				R.drawable.tool_4_item_3_base,
				R.drawable.tool_4_item_4_base
			), listOf(
				R.drawable.tool_4_item_1_nude,
				R.drawable.tool_4_item_2_nude,
				R.drawable.tool_4_item_3_nude
			), listOf(
				R.drawable.tool_4_item_1_teen,
				R.drawable.tool_4_item_2_teen,
				R.drawable.tool_4_item_3_teen,
				R.drawable.tool_4_item_4_teen
			), listOf(
				R.drawable.tool_4_item_1_evening,
				R.drawable.tool_4_item_2_evening,
				R.drawable.tool_4_item_3_evening
			), listOf(
				R.drawable.tool_4_item_1_spring,
				R.drawable.tool_4_item_2_spring,
				R.drawable.tool_4_item_3_spring
			), listOf(
				R.drawable.tool_4_item_1_holiday,
				R.drawable.tool_4_item_2_holiday,
				R.drawable.tool_4_item_3_holiday,
				R.drawable.tool_4_item_4_holiday
			),
		),
		toolType = 3,
		hasColor = false,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(30, 60, 0.3f, 0.7f, 3),
		colorList = listOf(
			listOf(
				Color(red = "eb", green = "a6", blue = "c8"),
				Color(red = "f0", green = "9d", blue = "8f"),
				Color(red = "ee", green = "71", blue = "69"),
				Color(red = "cb", green = "66", blue = "97"),
			),
			listOf(
				Color(red = "ed", green = "c3", blue = "c7"),
				Color(red = "fd", green = "be", blue = "b0"),
				Color(red = "eb", green = "be", blue = "a4"),
			),
			listOf(
				Color(red = "ee", green = "66", blue = "a9"),
				Color(red = "e8", green = "6b", blue = "51"),
				Color(red = "e3", green = "35", blue = "86"),
				Color(red = "c5", green = "62", blue = "d7")
			),
			listOf(
				Color(red = "eb", green = "b9", blue = "bf"),
				Color(red = "df", green = "bd", blue = "b0"),
				Color(red = "e6", green = "b1", blue = "8d"),
			),
			listOf(
				Color(red = "ee", green = "c2", blue = "c7"),
				Color(red = "fc", green = "c1", blue = "b6"),
				Color(red = "fb", green = "b4", blue = "d6")
			),
			listOf(
				Color(red = "ae", green = "ae", blue = "ff"),
				Color(red = "b6", green = "ee", blue = "8f"),
				Color(red = "be", green = "8b", blue = "f2"),
				Color(red = "fc", green = "89", blue = "90")
			),
		),
		hasFill = true
	)

	/**
	 * Lip pencil, toolType 4. Each look has its own lists, sized 6, 5, 9, 5, 5 and 4 across base
	 * to holiday, and the names, images and colors lists share those sizes. The teen look has the
	 * most items: nine names, nine images and nine colors. Its ToolParams starts with (2, 10),
	 * while most tools use a second value of 60. It has hasEgg and hasFill both false.
	 */
	fun getLipPencil() = ToolEntity(
		nameId = R.string.tool_05_name,
		iconIdList = listOf(
			R.drawable.ic_base_05,
			R.drawable.ic_nude_05,
			R.drawable.ic_teen_05,
			R.drawable.ic_evening_05,
			R.drawable.ic_spring_05,
			R.drawable.ic_holiday_05,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_05_item_1_base,
				R.string.tool_05_item_2_base,
				R.string.tool_05_item_3_base,
				R.string.tool_05_item_4_base,
				R.string.tool_05_item_5_base,
				R.string.tool_05_item_6_base
			), listOf(
				R.string.tool_05_item_1_nude,
				R.string.tool_05_item_2_nude,
				R.string.tool_05_item_3_nude,
				R.string.tool_05_item_4_nude,
				R.string.tool_05_item_5_nude,
			), listOf(
				R.string.tool_05_item_1_teen,
				R.string.tool_05_item_2_teen,
				R.string.tool_05_item_3_teen,
				R.string.tool_05_item_4_teen,
				R.string.tool_05_item_5_teen,
				R.string.tool_05_item_6_teen,
				R.string.tool_05_item_7_teen,
				R.string.tool_05_item_8_teen,
				R.string.tool_05_item_9_teen
			), listOf(
				R.string.tool_05_item_1_evening,
				R.string.tool_05_item_2_evening,
				R.string.tool_05_item_3_evening,
				R.string.tool_05_item_4_evening,
				R.string.tool_05_item_5_evening
			), listOf(
				R.string.tool_05_item_1_spring,
				R.string.tool_05_item_2_spring,
				R.string.tool_05_item_3_spring,
				R.string.tool_05_item_4_spring,
				R.string.tool_05_item_5_spring
			), listOf(
				R.string.tool_05_item_1_holiday,
				R.string.tool_05_item_2_holiday,
				R.string.tool_05_item_3_holiday,
				R.string.tool_05_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_5_item_1_base,
				R.drawable.tool_5_item_2_base,
				R.drawable.tool_5_item_3_base,
				R.drawable.tool_5_item_4_base,
				R.drawable.tool_5_item_5_base,
				R.drawable.tool_5_item_6_base
			), listOf(
				R.drawable.tool_5_item_1_nude,
				R.drawable.tool_5_item_2_nude,
				R.drawable.tool_5_item_3_nude,
				R.drawable.tool_5_item_4_nude,
				R.drawable.tool_5_item_5_nude,
			), listOf(
				R.drawable.tool_5_item_1_teen,
				R.drawable.tool_5_item_2_teen,
				R.drawable.tool_5_item_3_teen,
				R.drawable.tool_5_item_4_teen,
				R.drawable.tool_5_item_5_teen,
				R.drawable.tool_5_item_6_teen,
				R.drawable.tool_5_item_7_teen,
				R.drawable.tool_5_item_8_teen,
				R.drawable.tool_5_item_9_teen
			), listOf(
				R.drawable.tool_5_item_1_evening,
				R.drawable.tool_5_item_2_evening,
				R.drawable.tool_5_item_3_evening,
				R.drawable.tool_5_item_4_evening,
				R.drawable.tool_5_item_5_evening
			), listOf(
				R.drawable.tool_5_item_1_spring,
				R.drawable.tool_5_item_2_spring,
				R.drawable.tool_5_item_3_spring,
				R.drawable.tool_5_item_4_spring,
				R.drawable.tool_5_item_5_spring
			), listOf(
				R.drawable.tool_5_item_1_holiday,
				R.drawable.tool_5_item_2_holiday,
				R.drawable.tool_5_item_3_holiday,
				R.drawable.tool_5_item_4_holiday
			)
		),
		toolType = 4,
		hasColor = false,
		hasEgg = false,
		worked = true,
		toolParams = ToolParams(2, 10, 0.3f, 1f, 4),
		colorList = listOf(
			listOf(
				Color(red = "d4", green = "8d", blue = "8e"),
				Color(red = "b0", green = "6c", blue = "68"),
				Color(red = "e0", green = "79", blue = "8a"),
				Color(red = "da", green = "84", blue = "84"),
				Color(red = "d4", green = "22", blue = "24"),
				Color(red = "82", green = "16", blue = "19"),
			), listOf(
				Color(red = "ee", green = "ca", blue = "a8"),
				Color(red = "df", green = "a6", blue = "a1"),
				Color(red = "c9", green = "89", blue = "93"),
				Color(red = "f0", green = "bb", blue = "bb"),
				Color(red = "bc", green = "8d", blue = "85"),
			), listOf(
				Color(red = "80", green = "21", blue = "21"),
				Color(red = "39", green = "23", blue = "6a"),
				Color(red = "99", green = "6d", blue = "cd"),
				Color(red = "ab", green = "a3", blue = "1f"),
				Color(red = "da", green = "70", blue = "15"),
				Color(red = "1f", green = "08", blue = "35"),
				Color(red = "bc", green = "05", blue = "05"),
				Color(red = "08", green = "4b", blue = "11"),
				Color(red = "22", green = "8e", blue = "d6")
			), listOf(
				Color(red = "ea", green = "48", blue = "82"),
				Color(red = "be", green = "39", blue = "61"),
				Color(red = "ad", green = "19", blue = "30"),
				Color(red = "91", green = "09", blue = "07"),
				Color(red = "d1", green = "00", blue = "33"),
			), listOf(
				Color(red = "f3", green = "b9", blue = "a0"),
				Color(red = "f3", green = "ac", blue = "ce"),
				Color(red = "f3", green = "94", blue = "e8"),
				Color(red = "ec", green = "82", blue = "81"),
				Color(red = "eb", green = "57", blue = "7c")
			), listOf(
				Color(red = "ff", green = "ff", blue = "ff"),
				Color(red = "f5", green = "e3", blue = "00"),
				Color(red = "69", green = "00", blue = "eb"),
				Color(red = "91", green = "eb", blue = "00")
			)
		),
		hasFill = false
	)

	/**
	 * Eye pencil, toolType 5, with look sizes 2, 2, 9, 2, 2 and 4. Nude, evening and spring reuse
	 * the base names, base images and the same two colors (all channels "00", then "47", "17",
	 * "18"). Teen also starts with the two base names, but uses teen-specific images and then adds
	 * seven teen items, so its name and image resources are not all from the same look. Changing a
	 * base resource also changes every look that reuses it.
	 */
	fun getEyePencil() = ToolEntity(
		nameId = R.string.tool_06_name,
		iconIdList = listOf(
			R.drawable.ic_base_06,
			R.drawable.ic_nude_06,
			R.drawable.ic_teen_06,
			R.drawable.ic_evening_06,
			R.drawable.ic_spring_06,
			R.drawable.ic_holiday_06,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_06_item_1_base, R.string.tool_06_item_2_base
			), listOf(
				R.string.tool_06_item_1_base, R.string.tool_06_item_2_base
			), listOf(
				R.string.tool_06_item_1_base,
				R.string.tool_06_item_2_base,
				R.string.tool_06_item_3_teen,
				R.string.tool_06_item_4_teen,
				R.string.tool_06_item_5_teen,
				R.string.tool_06_item_6_teen,
				R.string.tool_06_item_7_teen,
				R.string.tool_06_item_8_teen,
				R.string.tool_06_item_9_teen
			), listOf(
				R.string.tool_06_item_1_base, R.string.tool_06_item_2_base
			), listOf(
				R.string.tool_06_item_1_base, R.string.tool_06_item_2_base
			), listOf(
				R.string.tool_06_item_1_holiday,
				R.string.tool_06_item_2_holiday,
				R.string.tool_06_item_3_holiday,
				R.string.tool_06_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_6_item_1_base, R.drawable.tool_6_item_2_base
			), listOf(
				R.drawable.tool_6_item_1_base, R.drawable.tool_6_item_2_base
			), listOf(
				R.drawable.tool_6_item_1_teen,
				R.drawable.tool_6_item_2_teen,
				R.drawable.tool_6_item_3_teen,
				R.drawable.tool_6_item_4_teen,
				R.drawable.tool_6_item_5_teen,
				R.drawable.tool_6_item_6_teen,
				R.drawable.tool_6_item_7_teen,
				R.drawable.tool_6_item_8_teen,
				R.drawable.tool_6_item_9_teen
			), listOf(
				R.drawable.tool_6_item_1_base, R.drawable.tool_6_item_2_base
			), listOf(
				R.drawable.tool_6_item_1_base, R.drawable.tool_6_item_2_base
			), listOf(
				R.drawable.tool_6_item_1_holiday,
				R.drawable.tool_6_item_2_holiday,
				R.drawable.tool_6_item_3_holiday,
				R.drawable.tool_6_item_4_holiday
			)
		),
		toolType = 5,
		hasColor = false,
		hasEgg = false,
		worked = true,
		toolParams = ToolParams(1, 10, 0.3f, 0.8f, 5),
		colorList = listOf(
			listOf(
				Color(red = "00", green = "00", blue = "00"),
				Color(red = "47", green = "17", blue = "18")
			), listOf(
				Color(red = "00", green = "00", blue = "00"),
				Color(red = "47", green = "17", blue = "18"),
			), listOf(
				Color(red = "00", green = "00", blue = "00"),
				Color(red = "47", green = "17", blue = "18"),
				Color(red = "32", green = "d4", blue = "c4"),
				Color(red = "f5", green = "3e", blue = "3e"),
				Color(red = "bb", green = "bf", blue = "01"),
				Color(red = "25", green = "4a", blue = "d9"),
				Color(red = "67", green = "17", blue = "d2"),
				Color(red = "f5", green = "3e", blue = "bf"),
				Color(red = "01", green = "98", blue = "bf")
			), listOf(
				Color(red = "00", green = "00", blue = "00"),
				Color(red = "47", green = "17", blue = "18")
			), listOf(
				Color(red = "00", green = "00", blue = "00"),
				Color(red = "47", green = "17", blue = "18")
			), listOf(
				Color(red = "ff", green = "ff", blue = "ff"),
				Color(red = "8e", green = "e1", blue = "00"),
				Color(red = "ff", green = "ec", blue = "25"),
				Color(red = "25", green = "ff", blue = "fc")
			)
		),
		hasFill = false
	)

	/**
	 * Lipstick, toolType 6. Each look has its own names, images and colors, sized 4, 4, 6, 4, 4
	 * and 4. Only teen offers six shades. Both hasEgg and hasFill are true. Its ToolParams is (5,
	 * 20, 0.4f, 1f, 6). Look 5, item 1 gives red, green and blue all "24", next to
	 * tool_07_item_2_holiday and tool_7_item_2_holiday.
	 */
	fun getLipstick() = ToolEntity(
		nameId = R.string.tool_07_name,
		iconIdList = listOf(
			R.drawable.ic_base_07,
			R.drawable.ic_nude_07,
			R.drawable.ic_teen_07,
			R.drawable.ic_evening_07,
			R.drawable.ic_spring_07,
			R.drawable.ic_holiday_07,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_07_item_1_base,
				R.string.tool_07_item_2_base,
				R.string.tool_07_item_3_base,
				R.string.tool_07_item_4_base
			), listOf(
				R.string.tool_07_item_1_nude,
				R.string.tool_07_item_2_nude,
				R.string.tool_07_item_3_nude,
				R.string.tool_07_item_4_nude
			), listOf(
				R.string.tool_07_item_1_teen,
				R.string.tool_07_item_2_teen,
				R.string.tool_07_item_3_teen,
				R.string.tool_07_item_4_teen,
				R.string.tool_07_item_5_teen,
				R.string.tool_07_item_6_teen
			), listOf(
				R.string.tool_07_item_1_evening,
				R.string.tool_07_item_2_evening,
				R.string.tool_07_item_3_evening,
				R.string.tool_07_item_4_evening
			), listOf(
				R.string.tool_07_item_1_spring,
				R.string.tool_07_item_2_spring,
				R.string.tool_07_item_3_spring,
				R.string.tool_07_item_4_spring
			), listOf(
				R.string.tool_07_item_1_holiday,
				R.string.tool_07_item_2_holiday,
				R.string.tool_07_item_3_holiday,
				R.string.tool_07_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_7_item_1_base,
				R.drawable.tool_7_item_2_base,
				R.drawable.tool_7_item_3_base,
				R.drawable.tool_7_item_4_base
			), listOf(
				R.drawable.tool_7_item_1_nude,
				R.drawable.tool_7_item_2_nude,
				R.drawable.tool_7_item_3_nude,
				R.drawable.tool_7_item_4_nude
			), listOf(
				R.drawable.tool_7_item_1_teen,
				R.drawable.tool_7_item_2_teen,
				R.drawable.tool_7_item_3_teen,
				R.drawable.tool_7_item_4_teen,
				R.drawable.tool_7_item_5_teen,
				R.drawable.tool_7_item_6_teen
			), listOf(
				R.drawable.tool_7_item_1_evening,
				R.drawable.tool_7_item_2_evening,
				R.drawable.tool_7_item_3_evening,
				R.drawable.tool_7_item_4_evening
			), listOf(
				R.drawable.tool_7_item_1_spring,
				R.drawable.tool_7_item_2_spring,
				R.drawable.tool_7_item_3_spring,
				R.drawable.tool_7_item_4_spring
			), listOf(
				R.drawable.tool_7_item_1_holiday,
				R.drawable.tool_7_item_2_holiday,
				R.drawable.tool_7_item_3_holiday,
				R.drawable.tool_7_item_4_holiday
			)
		),
		toolType = 6,
		hasColor = false,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 20, 0.4f, 1f, 6),
		colorList = listOf(
			listOf(
				Color(red = "dc", green = "2e", blue = "6a"),
				Color(red = "eb", green = "66", blue = "7e"),
				Color(red = "c3", green = "13", blue = "32"),
				Color(red = "b1", green = "52", blue = "47")
			), listOf(
				Color(red = "e0", green = "a6", blue = "a1"),
				Color(red = "c7", green = "87", blue = "91"),
				Color(red = "f0", green = "bb", blue = "bb"),
				Color(red = "d2", green = "91", blue = "82")
			), listOf(
				Color(red = "de", green = "33", blue = "6c"),
				Color(red = "e0", green = "22", blue = "93"),
				Color(red = "c2", green = "13", blue = "32"),
				Color(red = "72", green = "21", blue = "a1"),
				Color(red = "21", green = "9d", blue = "ab"),
				Color(red = "02", green = "18", blue = "27")
			), listOf(
				Color(red = "be", green = "13", blue = "32"),
				Color(red = "ee", green = "4a", blue = "67"),
				Color(red = "95", green = "0a", blue = "20"),
				Color(red = "74", green = "02", blue = "15")
			), listOf(
				Color(red = "d6", green = "9a", blue = "c4"),
				Color(red = "e1", green = "91", blue = "b0"),
				Color(red = "ed", green = "b5", blue = "b5"),
				Color(red = "d9", green = "62", blue = "61")
			), listOf(
				Color(red = "ff", green = "ff", blue = "ff"),
				Color(red = "24", green = "24", blue = "24"),
				Color(red = "9e", green = "e1", blue = "1d"),
				Color(red = "24", green = "5e", blue = "d9")
			)
		),
		hasFill = true
	)

	/**
	 * Eye shadow, toolType 7. Its icon ids have no ic_ prefix, unlike most tools, but they are
	 * still ordered base to holiday. The per-look list sizes are 4, 4, 4, 5, 4 and 4, with evening
	 * having the extra item in names, images and colors alike. hasEgg is true and hasFill is
	 * false. Its ToolParams is (10, 30, 0.3f, 0.7f, 7).
	 */
	fun getEyeShadow() = ToolEntity(
		nameId = R.string.tool_08_name,
		iconIdList = listOf(
			R.drawable.base_08,
			R.drawable.nude_08,
			R.drawable.teen_08,
			R.drawable.evening_08,
			R.drawable.spring_08,
			R.drawable.holiday_08,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_08_item_1_base,
				R.string.tool_08_item_2_base,
				R.string.tool_08_item_3_base,
				R.string.tool_08_item_4_base
			), listOf(
				R.string.tool_08_item_1_nude,
				R.string.tool_08_item_2_nude,
				R.string.tool_08_item_3_nude,
				R.string.tool_08_item_4_nude
			), listOf(
				R.string.tool_08_item_1_teen,
				R.string.tool_08_item_2_teen,
				R.string.tool_08_item_3_teen,
				R.string.tool_08_item_4_teen
			), listOf(
				R.string.tool_08_item_1_evening,
				R.string.tool_08_item_2_evening,
				R.string.tool_08_item_3_evening,
				R.string.tool_08_item_4_evening,
				R.string.tool_08_item_5_evening
			), listOf(
				R.string.tool_08_item_1_spring,
				R.string.tool_08_item_2_spring,
				R.string.tool_08_item_3_spring,
				R.string.tool_08_item_4_spring
			), listOf(
				R.string.tool_08_item_1_holiday,
				R.string.tool_08_item_2_holiday,
				R.string.tool_08_item_3_holiday,
				R.string.tool_08_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_8_item_1_base,
				R.drawable.tool_8_item_2_base,
				R.drawable.tool_8_item_3_base,
				R.drawable.tool_8_item_4_base
			), listOf(
				R.drawable.tool_8_item_1_nude,
				R.drawable.tool_8_item_2_nude,
				R.drawable.tool_8_item_3_nude,
				R.drawable.tool_8_item_4_nude
			), listOf(
				R.drawable.tool_8_item_1_teen,
				R.drawable.tool_8_item_2_teen,
				R.drawable.tool_8_item_3_teen,
				R.drawable.tool_8_item_4_teen
			), listOf(
				R.drawable.tool_8_item_1_evening,
				R.drawable.tool_8_item_2_evening,
				R.drawable.tool_8_item_3_evening,
				R.drawable.tool_8_item_4_evening,
				R.drawable.tool_8_item_5_evening,
			), listOf(
				R.drawable.tool_8_item_1_spring,
				R.drawable.tool_8_item_2_spring,
				R.drawable.tool_8_item_3_spring,
				R.drawable.tool_8_item_4_spring
			), listOf(
				R.drawable.tool_8_item_1_holiday,
				R.drawable.tool_8_item_2_holiday,
				R.drawable.tool_8_item_3_holiday,
				R.drawable.tool_8_item_4_holiday
			)
		),
		toolType = 7,
		hasColor = false,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(10, 30, 0.3f, 0.7f, 7),
		colorList = listOf(
			listOf(
				Color(red = "eb", green = "b2", blue = "9a"),
				Color(red = "fb", green = "de", blue = "d2"),
				Color(red = "72", green = "71", blue = "72"),
				Color(red = "6e", green = "43", blue = "37")
			), listOf(
				Color(red = "eb", green = "b2", blue = "9a"),
				Color(red = "fa", green = "db", blue = "ac"),
				Color(red = "ff", green = "de", blue = "bf"),
				Color(red = "82", green = "64", blue = "5b")
			), listOf(
				Color(red = "44", green = "5b", blue = "e2"),
				Color(red = "f6", green = "ba", blue = "43"),
				Color(red = "bc", green = "24", blue = "b8"),
				Color(red = "39", green = "44", blue = "68")
			), listOf(
				Color(red = "fb", green = "e0", blue = "d4"),
				Color(red = "9e", green = "9c", blue = "a2"),
				Color(red = "6b", green = "66", blue = "62"),
				Color(red = "55", green = "4e", blue = "56"),
				Color(red = "26", green = "1a", blue = "18")
			), listOf(
				Color(red = "fc", green = "de", blue = "d1"),
				Color(red = "de", green = "93", blue = "b1"),
				Color(red = "f8", green = "bb", blue = "8c"),
				Color(red = "c3", green = "cd", blue = "90")
			), listOf(
				Color(red = "ff", green = "73", blue = "23"),
				Color(red = "d9", green = "ef", blue = "33"),
				Color(red = "3d", green = "e1", blue = "e3"),
				Color(red = "ff", green = "ff", blue = "ff")
			)
		),
		hasFill = false
	)

	/**
	 * Brow pencil, toolType 8, with look sizes 3, 3, 4, 3, 3 and 4. The spring look (index 4)
	 * reuses the base names and base images rather than spring-specific resources, and its colors
	 * repeat base's three colors. The teen and holiday lists have a fourth item. As with the eye
	 * pencil, editing a base resource id here also affects the spring look.
	 */
	fun getBrowPencil() = ToolEntity(
		nameId = R.string.tool_09_name,
		iconIdList = listOf(
			R.drawable.ic_base_09,
			R.drawable.ic_nude_09,
			R.drawable.ic_teen_09,
			R.drawable.ic_evening_09,
			R.drawable.ic_spring_09,
			R.drawable.ic_holiday_09,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_09_item_1_base,
				R.string.tool_09_item_2_base,
				R.string.tool_09_item_3_base
			), listOf(
				R.string.tool_09_item_1_nude,
				R.string.tool_09_item_2_nude,
				R.string.tool_09_item_3_nude
			), listOf(
				R.string.tool_09_item_1_teen,
				R.string.tool_09_item_2_teen,
				R.string.tool_09_item_3_teen,
				R.string.tool_09_item_4_teen
			), listOf(
				R.string.tool_09_item_1_evening,
				R.string.tool_09_item_2_evening,
				R.string.tool_09_item_3_evening
			), listOf(
				R.string.tool_09_item_1_base,
				R.string.tool_09_item_2_base,
				R.string.tool_09_item_3_base
			), listOf(
				R.string.tool_09_item_1_holiday,
				R.string.tool_09_item_2_holiday,
				R.string.tool_09_item_3_holiday,
				R.string.tool_09_item_4_holiday
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.tool_9_item_1_base,
				R.drawable.tool_9_item_2_base,
				R.drawable.tool_9_item_3_base
			), listOf(
				R.drawable.tool_9_item_1_nude,
				R.drawable.tool_9_item_2_nude,
				R.drawable.tool_9_item_3_nude
			), listOf(
				R.drawable.tool_9_item_1_teen,
				R.drawable.tool_9_item_2_teen,
				R.drawable.tool_9_item_3_teen,
				R.drawable.tool_9_item_4_teen
			), listOf(
				R.drawable.tool_9_item_1_evening,
				R.drawable.tool_9_item_2_evening,
				R.drawable.tool_9_item_3_evening
			), listOf(
				R.drawable.tool_9_item_1_base,
				R.drawable.tool_9_item_2_base,
				R.drawable.tool_9_item_3_base
			), listOf(
				R.drawable.tool_9_item_1_holiday,
				R.drawable.tool_9_item_2_holiday,
				R.drawable.tool_9_item_3_holiday,
				R.drawable.tool_9_item_4_holiday
			)
		),
		toolType = 8,
		hasColor = false,
		hasEgg = false,
		worked = true,
		toolParams = ToolParams(2, 10, 0.3f, 1f, 8),
		colorList = listOf(
			listOf(
				Color(red = "76", green = "40", blue = "34"),
				Color(red = "5d", green = "2d", blue = "23"),
				Color(red = "39", green = "1b", blue = "14")
			), listOf(
				Color(red = "9f", green = "81", blue = "7a"),
				Color(red = "76", green = "40", blue = "34"),
				Color(red = "59", green = "28", blue = "1d")
			), listOf(
				Color(red = "76", green = "40", blue = "34"),
				Color(red = "5d", green = "2d", blue = "23"),
				Color(red = "39", green = "1b", blue = "14"),
				Color(red = "41", green = "3c", blue = "93")
			), listOf(
				Color(red = "76", green = "40", blue = "34"),
				Color(red = "5d", green = "2d", blue = "23"),
				Color(red = "5d", green = "2d", blue = "23")
			), listOf(
				Color(red = "76", green = "40", blue = "34"),
				Color(red = "5d", green = "2d", blue = "23"),
				Color(red = "39", green = "1b", blue = "14")
			), listOf(
				Color(red = "8e", green = "cf", blue = "00"),
				Color(red = "d5", green = "00", blue = "1b"),
				Color(red = "ff", green = "ff", blue = "ff"),
				Color(red = "00", green = "76", blue = "cf")
			)
		),
		hasFill = false
	)

	/**
	 * Multipurpose brush, toolType 9. Like cotton, it has one inner list, here with seven items,
	 * so index 0 is the only look position with names, images or colors. Item k pairs
	 * tool_10_item_(k+1) with ic_color(k+1). For example, item 5 is ic_color6 with "ff" on every
	 * channel, which is the same ic_color6 drawable that cotton uses. worked is false, and both
	 * hasEgg and hasFill are false.
	 */
	fun getMultipurposeBrush() = ToolEntity(
		nameId = R.string.tool_10_name,
		iconIdList = listOf(
			R.drawable.ic_base_10,
			R.drawable.ic_nude_10,
			R.drawable.ic_teen_10,
			R.drawable.ic_evening_10,
			R.drawable.ic_spring_10,
			R.drawable.ic_holiday_10,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.tool_10_item_1,
				R.string.tool_10_item_2,
				R.string.tool_10_item_3,
				R.string.tool_10_item_4,
				R.string.tool_10_item_5,
				R.string.tool_10_item_6,
				R.string.tool_10_item_7
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_color1,
				R.drawable.ic_color2,
				R.drawable.ic_color3,
				R.drawable.ic_color4,
				R.drawable.ic_color5,
				R.drawable.ic_color6,
				R.drawable.ic_color7
			)
		),
		toolType = 9,
		hasColor = false,
		hasEgg = false,
		worked = false,
		toolParams = ToolParams(5, 60, 0.4f, 1f,9),
		colorList = listOf(
			listOf(
				Color(red = "b1", green = "21", blue = "21"),
				Color(red = "f0", green = "be", blue = "25"),
				Color(red = "49", green = "89", blue = "03"),
				Color(red = "47", green = "d1", blue = "ec"),
				Color(red = "0d", green = "48", blue = "bc"),
				Color(red = "ff", green = "ff", blue = "ff"),
				Color(red = "00", green = "00", blue = "00")
			)
		),
		hasFill = false
	)

	/**
	 * Lenses, toolType 93, the first getter here with hasColor = true. Every look has three items,
	 * and its colors are Color(regionCode = n) rather than channel strings. The codes run on
	 * across looks: for look L and item i, the code is 3 × L + i + 1. For example, teen (L = 2),
	 * item 1 gives 3 × 2 + 1 + 1 = 8, which matches lenses_teen_2 and ic_lense_teen_c2. ToolParams
	 * (5, 60, 0.4f, 1f, 93) repeats the pattern used by most tools with hasColor = true.
	 */
	fun getLenses() = ToolEntity(
		nameId = R.string.lenses_name,
		iconIdList = listOf(
			R.drawable.ic_lenses_base,
			R.drawable.ic_lenses_nude,
			R.drawable.ic_lenses_teen,
			R.drawable.ic_lenses_evening,
			R.drawable.ic_lenses_spring,
			R.drawable.ic_lenses_holiday,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.lenses_base_1,
				R.string.lenses_base_2,
				R.string.lenses_base_3
			), listOf(
				R.string.lenses_nude_1,
				R.string.lenses_nude_2,
				R.string.lenses_nude_3
			), listOf(
				R.string.lenses_teen_1,
				R.string.lenses_teen_2,
				R.string.lenses_teen_3,
			), listOf(
				R.string.lenses_evening_1,
				R.string.lenses_evening_2,
				R.string.lenses_evening_3
			), listOf(
				R.string.lenses_spring_1,
				R.string.lenses_spring_2,
				R.string.lenses_spring_3
			), listOf(
				R.string.lenses_holiday_1,
				R.string.lenses_holiday_2,
				R.string.lenses_holiday_3,
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_lense_base_c1,
				R.drawable.ic_lense_base_c2,
				R.drawable.ic_lense_base_c3
			), listOf(
				R.drawable.ic_lense_nude_c1,
				R.drawable.ic_lense_nude_c2,
				R.drawable.ic_lense_nude_c3
			), listOf(
				R.drawable.ic_lense_teen_c1,
				R.drawable.ic_lense_teen_c2,
				R.drawable.ic_lense_teen_c3,
			), listOf(
				R.drawable.ic_lense_evening_c1,
				R.drawable.ic_lense_evening_c2,
				R.drawable.ic_lense_evening_c3,
			), listOf(
				R.drawable.ic_lense_spring_c1,
				R.drawable.ic_lense_spring_c2,
				R.drawable.ic_lense_spring_c3
			), listOf(
				R.drawable.ic_lense_holiday_c1,
				R.drawable.ic_lense_holiday_c2,
				R.drawable.ic_lense_holiday_c3
			)
		),
		toolType = 93,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 93),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
			), listOf(
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
			), listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
			), listOf(
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12),
			), listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
			), listOf(
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18)
			)
		),
		hasFill = false
	)

	/**
	 * Lashes, toolType 90. Each look has six items ordered f1_c1, f1_c2, f1_c3, f2_c1, f2_c2 and
	 * f2_c3, and the names and images share that order. For looks 0 to 4 the region code is 6 × L
	 * + i + 1. For example, evening (L = 3), item 4 (f2_c2) gives 6 × 3 + 4 + 1 = 23, the
	 * second-to-last code in the evening list. The holiday color list holds codes 31 to 38, eight
	 * entries. Changing a look's item count changes every later code in this numbering.
	 */
	fun getLashes() = ToolEntity(
		nameId = R.string.lashes_name,
		iconIdList = listOf(
			R.drawable.ic_base_lashes,
			R.drawable.ic_nude_lashes,
			R.drawable.ic_teen_lashes,
			R.drawable.ic_evening_lashes,
			R.drawable.ic_spring_lashes,
			R.drawable.ic_holiday_lashes,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.lashes_base_f1_c1,
				R.string.lashes_base_f1_c2,
				R.string.lashes_base_f1_c3,
				R.string.lashes_base_f2_c1,
				R.string.lashes_base_f2_c2,
				R.string.lashes_base_f2_c3,
			), listOf(
				R.string.lashes_nude_f1_c1,
				R.string.lashes_nude_f1_c2,
				R.string.lashes_nude_f1_c3,
				R.string.lashes_nude_f2_c1,
				R.string.lashes_nude_f2_c2,
				R.string.lashes_nude_f2_c3,
			), listOf(
				R.string.lashes_teen_f1_c1,
				R.string.lashes_teen_f1_c2,
				R.string.lashes_teen_f1_c3,
				R.string.lashes_teen_f2_c1,
				R.string.lashes_teen_f2_c2,
				R.string.lashes_teen_f2_c3,
			), listOf(
				R.string.lashes_evening_f1_c1,
				R.string.lashes_evening_f1_c2,
				R.string.lashes_evening_f1_c3,
				R.string.lashes_evening_f2_c1,
				R.string.lashes_evening_f2_c2,
				R.string.lashes_evening_f2_c3,
			), listOf(
				R.string.lashes_spring_f1_c1,
				R.string.lashes_spring_f1_c2,
				R.string.lashes_spring_f1_c3,
				R.string.lashes_spring_f2_c1,
				R.string.lashes_spring_f2_c2,
				R.string.lashes_spring_f2_c3,
			), listOf(
				R.string.lashes_holiday_f1_c1,
				R.string.lashes_holiday_f1_c2,
				R.string.lashes_holiday_f1_c3,
				R.string.lashes_holiday_f2_c1,
				R.string.lashes_holiday_f2_c2,
				R.string.lashes_holiday_f2_c3,
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_lash_base_f1_c1,
				R.drawable.ic_lash_base_f1_c2,
				R.drawable.ic_lash_base_f1_c3,
				R.drawable.ic_lash_base_f2_c1,
				R.drawable.ic_lash_base_f2_c2,
				R.drawable.ic_lash_base_f2_c3,
			), listOf(
				R.drawable.ic_lash_nude_f1_c1,
				R.drawable.ic_lash_nude_f1_c2,
				R.drawable.ic_lash_nude_f1_c3,
				R.drawable.ic_lash_nude_f2_c1,
				R.drawable.ic_lash_nude_f2_c2,
				R.drawable.ic_lash_nude_f2_c3,
			), listOf(
				R.drawable.ic_lash_teen_f1_c1,
				R.drawable.ic_lash_teen_f1_c2,
				R.drawable.ic_lash_teen_f1_c3,
				R.drawable.ic_lash_teen_f2_c1,
				R.drawable.ic_lash_teen_f2_c2,
				R.drawable.ic_lash_teen_f2_c3,
			), listOf(
				R.drawable.ic_lash_evening_f1_c1,
				R.drawable.ic_lash_evening_f1_c2,
				R.drawable.ic_lash_evening_f1_c3,
				R.drawable.ic_lash_evening_f2_c1,
				R.drawable.ic_lash_evening_f2_c2,
				R.drawable.ic_lash_evening_f2_c3,
			), listOf(
				R.drawable.ic_lash_spring_f1_c1,
				R.drawable.ic_lash_spring_f1_c2,
				R.drawable.ic_lash_spring_f1_c3,
				R.drawable.ic_lash_spring_f2_c1,
				R.drawable.ic_lash_spring_f2_c2,
				R.drawable.ic_lash_spring_f2_c3,
			), listOf(
				R.drawable.ic_lash_holiday_f1_c1,
				R.drawable.ic_lash_holiday_f1_c2,
				R.drawable.ic_lash_holiday_f1_c3,
				R.drawable.ic_lash_holiday_f2_c1,
				R.drawable.ic_lash_holiday_f2_c2,
				R.drawable.ic_lash_holiday_f2_c3
			)
		),
		toolType = 90,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 90),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6)
			), listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12)
			), listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18)
			), listOf(
				Color(regionCode = 19),
				Color(regionCode = 20),
				Color(regionCode = 21),
				Color(regionCode = 22),
				Color(regionCode = 23),
				Color(regionCode = 24)
			), listOf(
				Color(regionCode = 25),
				Color(regionCode = 26),
				Color(regionCode = 27),
				Color(regionCode = 28),
				Color(regionCode = 29),
				Color(regionCode = 30)
			), listOf(
				Color(regionCode = 31),
				Color(regionCode = 32),
				Color(regionCode = 33),
				Color(regionCode = 34),
				Color(regionCode = 35),
				Color(regionCode = 36),
				Color(regionCode = 37),
				Color(regionCode = 38),
			)
		),
		hasFill = false
	)

	/**
	 * Glitter, toolType 91. It has three items for looks 0 to 4 and four for holiday, so the
	 * region codes run from 1 to 15 in threes and then 16 to 19. For example, holiday, item 3
	 * gives code 19, ic_glitter_c4_holiday and glitter_holiday_4. It passes hasErase = false
	 * explicitly, as do bronzer, highlighter, powder, concealer and the eyeliner pencil. The other
	 * tools rely on ToolEntity's default for that parameter. Its ToolParams (40, 160, 0.5f, 1f,
	 * 91) is the only one with a second value of 160.
	 */
	fun getGlitter() = ToolEntity(
		nameId = R.string.glitter_name,
		iconIdList = listOf(
			R.drawable.ic_glitter_base,
			R.drawable.ic_glitter_nude,
			R.drawable.ic_glitter_teen,
			R.drawable.ic_glitter_evening,
			R.drawable.ic_glitter_spring,
			R.drawable.ic_glitter_holiday
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.glitter_base_1,
				R.string.glitter_base_2,
				R.string.glitter_base_3,
			), listOf(
				R.string.glitter_nude_1,
				R.string.glitter_nude_2,
				R.string.glitter_nude_3,
			), listOf(
				R.string.glitter_teen_1,
				R.string.glitter_teen_2,
				R.string.glitter_teen_3
			), listOf(
				R.string.glitter_evening_1,
				R.string.glitter_evening_2,
				R.string.glitter_evening_3
			), listOf(
				R.string.glitter_spring_1,
				R.string.glitter_spring_2,
				R.string.glitter_spring_3
			), listOf(
				R.string.glitter_holiday_1,
				R.string.glitter_holiday_2,
				R.string.glitter_holiday_3,
				R.string.glitter_holiday_4
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_glitter_c1_base,
				R.drawable.ic_glitter_c2_base,
				R.drawable.ic_glitter_c3_base
			), listOf(
				R.drawable.ic_glitter_c1_nude,
				R.drawable.ic_glitter_c2_nude,
				R.drawable.ic_glitter_c3_nude,
			), listOf(
				R.drawable.ic_glitter_c1_teen,
				R.drawable.ic_glitter_c2_teen,
				R.drawable.ic_glitter_c3_teen
			), listOf(
				R.drawable.ic_glitter_c1_evening,
				R.drawable.ic_glitter_c2_evening,
				R.drawable.ic_glitter_c3_evening
			), listOf(
				R.drawable.ic_glitter_c1_spring,
				R.drawable.ic_glitter_c2_spring,
				R.drawable.ic_glitter_c3_spring
			), listOf(
				R.drawable.ic_glitter_c1_holiday,
				R.drawable.ic_glitter_c2_holiday,
				R.drawable.ic_glitter_c3_holiday,
				R.drawable.ic_glitter_c4_holiday
			)
		),
		toolType = 91,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(40, 160, 0.5f, 1f, 91),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
			), listOf(
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
			), listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
			), listOf(
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12),
			), listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
			), listOf(
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18),
				Color(regionCode = 19),
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Bronzer, toolType 70. All six looks use the same three name strings (light, medium and
	 * dark), but each look has its own three images, and the region codes run from 1 to 18. For
	 * example, spring (L = 4), item 2 gives 3 × 4 + 2 + 1 = 15 with ic_bronzer_c3_spring. Renaming
	 * a shade here means editing the same string id in all six inner lists.
	 */
	fun getBronzer() = ToolEntity(
		nameId = R.string.bronzer_name,
		iconIdList = listOf(
			R.drawable.ic_bronzer_base,
			R.drawable.ic_bronzer_nude,
			R.drawable.ic_bronzer_teen,
			R.drawable.ic_bronzer_evening,
			R.drawable.ic_bronzer_spring,
			R.drawable.ic_bronzer_holiday
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark
			), listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark,
			), listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark
			), listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark
			), listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark,
			), listOf(
				R.string.bronzer_light,
				R.string.bronzer_medium,
				R.string.bronzer_dark,
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_bronzer_c1_base,
				R.drawable.ic_bronzer_c2_base,
				R.drawable.ic_bronzer_c3_base
			), listOf(
				R.drawable.ic_bronzer_c1_nude,
				R.drawable.ic_bronzer_c2_nude,
				R.drawable.ic_bronzer_c3_nude,
			), listOf(
				R.drawable.ic_bronzer_c1_teen,
				R.drawable.ic_bronzer_c2_teen,
				R.drawable.ic_bronzer_c3_teen
			), listOf(
				R.drawable.ic_bronzer_c1_evening,
				R.drawable.ic_bronzer_c2_evening,
				R.drawable.ic_bronzer_c3_evening
			), listOf(
				R.drawable.ic_bronzer_c1_spring,
				R.drawable.ic_bronzer_c2_spring,
				R.drawable.ic_bronzer_c3_spring
			), listOf(
				R.drawable.ic_bronzer_c1_holiday,
				R.drawable.ic_bronzer_c2_holiday,
				R.drawable.ic_bronzer_c3_holiday
			)
		),
		toolType = 70,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 70),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
			), listOf(
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
			), listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
			), listOf(
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12),
			), listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
			), listOf(
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18)
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Highlighter, toolType 60. There are three items per look across all six looks, with per-look
	 * names and per-look images, and region codes from 1 to 18 following the 3 × L + i + 1 rule.
	 * For example, nude (L = 1), item 0 gives code 4 with highlighter_nude_1 and
	 * ic_haylayter_c1_nude. The haylayter spelling of the resource ids has to match the drawable
	 * names as they stand.
	 */
	fun getHighlighter() = ToolEntity(
		nameId = R.string.highlighter_name,
		iconIdList = listOf(
			R.drawable.ic_haylayter_base,
			R.drawable.ic_haylayter_nude,
			R.drawable.ic_haylayter_teen,
			R.drawable.ic_haylayter_evening,
			R.drawable.ic_haylayter_spring,
			R.drawable.ic_haylayter_holiday
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.highlighter_base_1,
				R.string.highlighter_base_2,
				R.string.highlighter_base_3,
			), listOf(
				R.string.highlighter_nude_1,
				R.string.highlighter_nude_2,
				R.string.highlighter_nude_3,
			), listOf(
				R.string.highlighter_teen_1,
				R.string.highlighter_teen_2,
				R.string.highlighter_teen_3
			), listOf(
				R.string.highlighter_evening_1,
				R.string.highlighter_evening_2,
				R.string.highlighter_evening_3
			), listOf(
				R.string.highlighter_spring_1,
				R.string.highlighter_spring_2,
				R.string.highlighter_spring_3,
			), listOf(
				R.string.highlighter_holiday_1,
				R.string.highlighter_holiday_2,
				R.string.highlighter_holiday_3,
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_haylayter_c1_base,
				R.drawable.ic_haylayter_c2_base,
				R.drawable.ic_haylayter_c3_base
			), listOf(
				R.drawable.ic_haylayter_c1_nude,
				R.drawable.ic_haylayter_c2_nude,
				R.drawable.ic_haylayter_c3_nude,
			), listOf(
				R.drawable.ic_haylayter_c1_teen,
				R.drawable.ic_haylayter_c2_teen,
				R.drawable.ic_haylayter_c3_teen
			), listOf(
				R.drawable.ic_haylayter_c1_evening,
				R.drawable.ic_haylayter_c2_evening,
				R.drawable.ic_haylayter_c3_evening
			), listOf(
				R.drawable.ic_haylayter_c1_spring,
				R.drawable.ic_haylayter_c2_spring,
				R.drawable.ic_haylayter_c3_spring
			), listOf(
				R.drawable.ic_haylayter_c1_holiday,
				R.drawable.ic_haylayter_c2_holiday,
				R.drawable.ic_haylayter_c3_holiday,
			)
		),
		toolType = 60,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 60),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
			),
			listOf(
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
			),
			listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
			),
			listOf(
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12),
			),
			listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
			),
			listOf(
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18)
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Powder, toolType 50, with one inner list of nine items and region codes 1 to 9, so item k
	 * has code k + 1. The six icons still cover every look, but only look index 0 has items.
	 * worked is false, matching the other single-list tools. The evening icon id is spelled
	 * ic_powder_evining, and that exact id is the one compiled in.
	 */
	fun getPowder() = ToolEntity(
		nameId = R.string.powder_name,
		iconIdList = listOf(
			R.drawable.ic_powder_base,
			R.drawable.ic_powder_nude,
			R.drawable.ic_powder_teen,
			R.drawable.ic_powder_evining,
			R.drawable.ic_powder_spring,
			R.drawable.ic_powder_holiday
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.powder_1,
				R.string.powder_2,
				R.string.powder_3,
				R.string.powder_4,
				R.string.powder_5,
				R.string.powder_6,
				R.string.powder_7,
				R.string.powder_8,
				R.string.powder_9
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_powder_c1,
				R.drawable.ic_powder_c2,
				R.drawable.ic_powder_c3,
				R.drawable.ic_powder_c4,
				R.drawable.ic_powder_c5,
				R.drawable.ic_powder_c6,
				R.drawable.ic_powder_c7,
				R.drawable.ic_powder_c8,
				R.drawable.ic_powder_c9
			)
		),
		toolType = 50,
		hasColor = true,
		hasEgg = true,
		worked = false,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 50),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9),
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Concealer, toolType 40. It has the same shape as powder: one list of nine shade names,
	 * images and region codes 1 to 9, hasColor and hasEgg true, worked false. For example, item 4
	 * pairs concealer_vanilla_beige with ic_concealer_c5 and code 5. The trailing commas after the
	 * inner lists do not add extra elements.
	 */
	fun getConcealer() = ToolEntity(
		nameId = R.string.concealer_name,
		iconIdList = listOf(
			R.drawable.ic_concealer_base,
			R.drawable.ic_concealer_nude,
			R.drawable.ic_concealer_teen,
			R.drawable.ic_concealer_evening,
			R.drawable.ic_concealer_spring,
			R.drawable.ic_concealer_holiday,
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.concealer_porcelain,
				R.string.concealer_ivory,
				R.string.concealer_light,
				R.string.concealer_beige,
				R.string.concealer_vanilla_beige,
				R.string.concealer_rose_beige,
				R.string.concealer_sand,
				R.string.concealer_tan,
				R.string.concealer_deep
			),
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_concealer_c1,
				R.drawable.ic_concealer_c2,
				R.drawable.ic_concealer_c3,
				R.drawable.ic_concealer_c4,
				R.drawable.ic_concealer_c5,
				R.drawable.ic_concealer_c6,
				R.drawable.ic_concealer_c7,
				R.drawable.ic_concealer_c8,
				R.drawable.ic_concealer_c9,
			)
		),
		toolType = 40,
		hasColor = true,
		hasEgg = true,
		worked = false,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 40),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3),
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6),
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9)
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Eyeliner pencil, toolType 80. It has three items per look and region codes 1 to 18. The
	 * holiday names reuse the generic colour strings orange, purple and red instead of
	 * eye_pencil_holiday ids, while its images are holiday-specific. For example, holiday, item 1
	 * gives purple, ic_eye_pensil_c2_holiday and code 3 × 5 + 1 + 1 = 17. This getter is separate
	 * from getEyePencil, which uses toolType 5.
	 */
	fun getEyelinerPencil() = ToolEntity(
		nameId = R.string.eyeliner_pencil_name,
		iconIdList = listOf(
			R.drawable.ic_eye_pensil_base,
			R.drawable.ic_eye_pensil_nude,
			R.drawable.ic_eye_pensil_teen,
			R.drawable.ic_eye_pensil_evening,
			R.drawable.ic_eye_pensil_spring,
			R.drawable.ic_eye_pensil_holiday
		),
		eggItemNameIdList = listOf(
			listOf(
				R.string.eye_pencil_base_1,
				R.string.eye_pencil_base_2,
				R.string.eye_pencil_base_3
			), listOf(
				R.string.eye_pencil_nude_1,
				R.string.eye_pencil_nude_2,
				R.string.eye_pencil_nude_3,
			), listOf(
				R.string.eye_pencil_teen_1,
				R.string.eye_pencil_teen_2,
				R.string.eye_pencil_teen_3
			), listOf(
				R.string.eye_pencil_evening_1,
				R.string.eye_pencil_evening_2,
				R.string.eye_pencil_evening_3
			), listOf(
				R.string.eye_pencil_spring_1,
				R.string.eye_pencil_spring_2,
				R.string.eye_pencil_spring_3
			), listOf(
				R.string.orange,
				R.string.purple,
				R.string.red
			)
		),
		eggItemImageIdList = listOf(
			listOf(
				R.drawable.ic_eye_pensil_c1_base,
				R.drawable.ic_eye_pensil_c2_base,
				R.drawable.ic_eye_pensil_c3_base
			), listOf(
				R.drawable.ic_eye_pensil_c1_nude,
				R.drawable.ic_eye_pensil_c2_nude,
				R.drawable.ic_eye_pensil_c3_nude
			), listOf(
				R.drawable.ic_eye_pensil_c1_teen,
				R.drawable.ic_eye_pensil_c2_teen,
				R.drawable.ic_eye_pensil_c3_teen
			), listOf(
				R.drawable.ic_eye_pensil_c1_evening,
				R.drawable.ic_eye_pensil_c2_evening,
				R.drawable.ic_eye_pensil_c3_evening,
			), listOf(
				R.drawable.ic_eye_pensil_c1_spring,
				R.drawable.ic_eye_pensil_c2_spring,
				R.drawable.ic_eye_pensil_c3_spring
			), listOf(
				R.drawable.ic_eye_pensil_c1_holiday,
				R.drawable.ic_eye_pensil_c2_holiday,
				R.drawable.ic_eye_pensil_c3_holiday
			)
		),
		toolType = 80,
		hasColor = true,
		hasEgg = true,
		worked = true,
		toolParams = ToolParams(5, 60, 0.4f, 1f, 80),
		colorList = listOf(
			listOf(
				Color(regionCode = 1),
				Color(regionCode = 2),
				Color(regionCode = 3)
			), listOf(
				Color(regionCode = 4),
				Color(regionCode = 5),
				Color(regionCode = 6)
			), listOf(
				Color(regionCode = 7),
				Color(regionCode = 8),
				Color(regionCode = 9)
			), listOf(
				Color(regionCode = 10),
				Color(regionCode = 11),
				Color(regionCode = 12)
			), listOf(
				Color(regionCode = 13),
				Color(regionCode = 14),
				Color(regionCode = 15),
			), listOf(
				Color(regionCode = 16),
				Color(regionCode = 17),
				Color(regionCode = 18)
			)
		),
		hasFill = false,
		hasErase = false
	)

	/**
	 * Calls all nineteen getters in a fixed order, which differs from both the order they are
	 * declared in and their toolType values. For example, concealer (40) comes third, and cotton
	 * (0) comes last. Each call builds nineteen new ToolEntity objects with all their nested
	 * lists, so a caller that needs the catalogue repeatedly can keep the returned list. Any new
	 * getter must be added here to appear in this list, and the list position is the only ordering
	 * this code defines.
	 */
	fun getListOfTools() = listOf(
		getHairDye(),
		getFoundation(),
		getConcealer(),
		getPowder(),
		getContouring(),
		getBlush(),
		getHighlighter(),
		getBronzer(),
		getBrowPencil(),
		getEyeShadow(),
		getEyelinerPencil(),
		getEyePencil(),
		getLashes(),
		getLipPencil(),
		getLipstick(),
		getGlitter(),
		getMultipurposeBrush(),
		getLenses(),
		getCotton()
	)
}
