/*
 * Checks MakeupDatabase in three ways. A fresh file seeds twelve templates whose images are
 * rendered in the background. A face written through FaceRepository reads back with every value
 * intact. A hand-built version 1 file migrates and keeps its rows. forgetInstance runs before and
 * after each test so that getInstance opens this test's file rather than a cached database.
 * awaitTemplates drives the main looper, since a template is stored only once its image result
 * comes back there.
 */
package com.dorlera.makeupdesign.data

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.dorlera.makeupdesign.data.face.Color
import com.dorlera.makeupdesign.data.face.FaceRepository
import com.dorlera.makeupdesign.data.template.TemplateEntity
import com.dorlera.makeupdesign.domain.ToolParams
import com.dorlera.makeupdesign.domain.face.Coords
import com.dorlera.makeupdesign.domain.face.DomainFace
import com.dorlera.makeupdesign.domain.face.DomainFill
import com.dorlera.makeupdesign.domain.face.DomainLine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MakeupDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    @After
    fun forgetInstance() {
        // getInstance keeps one database per process; each test opens its own file.
        MakeupDatabase::class.java.getDeclaredField("instance").apply {
            isAccessible = true
            (get(null) as MakeupDatabase?)?.close()
            set(null, null)
        }
    }

    /** Runs the main looper (Glide's results) until the templates drawn in the background are stored. */
    private fun awaitTemplates(db: MakeupDatabase, count: Int): List<TemplateEntity> {
        // Allows up to two minutes of wall time. On timeout the loop just stops, and the caller's
        // assertions report the shortfall.
        val end = System.currentTimeMillis() + 120_000
        while (db.templateDao().getTemplateCount() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Reads the DAO's flow once with first(), unwraps each row's template and sorts by id, so
        // the assertions can compare by position.
        return runBlocking { db.templateDao().getAllTemplates().first() }.map { it.template }.sortedBy { it.id }
    }

    /**
     * The six type columns in a fixed order, with featureType left out.
     */
    private fun TemplateEntity.types() = listOf(browsType, eyeType, faceType, hairType, mouthType, noseType)

    @Test
    fun newDatabaseHoldsTheTwelveBaseTemplatesWithImages() {
        val db = MakeupDatabase.getInstance(context)
        val templates = awaitTemplates(db, 12)

        // Ids 1 to 12 in order, with none skipped.
        assertEquals((1L..12L).toList(), templates.map { it.id })
        // Only faceType differs: template 1 has 12 there, and 11 in the other five.
        assertEquals(listOf(11, 11, 12, 11, 11, 11), templates.first().types())
        templates.forEach {
            // Each image sits in the app's private images directory as template-<id>.jpg, and uri
            // holds that absolute path.
            assertEquals(File(context.getDir("images", Context.MODE_PRIVATE), "template-${it.id}.jpg").absolutePath, it.uri.toString())
            assertTrue(File(it.uri.toString()).length() > 0)
        }
    }

    @Test
    fun faceSavedAndReadBackIsEqual() {
        // Built in memory and directly, not through getInstance, so forgetInstance plays no part
        // here. Main-thread queries let runBlocking call the DAO on the test thread.
        val db = Room.inMemoryDatabaseBuilder(context, MakeupDatabase::class.java).allowMainThreadQueries().build()
        val repository = FaceRepository(LocalDataSource(db))
        val face = DomainFace(
            id = 3, lastUpdateDate = Date(1_700_000_000_000), browsType = 2, eyeType = 4, faceType = 5,
            featureType = 5, hairType = 6, mouthType = 7, noseType = 8,
            fill = DomainFill().apply {
                faceColor = Color(255, 10, 20, 30)
                // Colours are made three ways (ints, hex strings with alpha, hex strings without
                // alpha), and all three must survive the round trip.
                blush3color = Color(sAlpha = "80", sRed = "ff", sGreen = "00", sBlue = "7f")
                hairColor = Color(red = "3d", green = "27", blue = "16")
                lensesType = 2
            },
            miniature = Uri.parse("/images/face-3.jpg"),
            listOfActions = listOf(
                DomainLine(Color(200, 1, 2, 3), ToolParams(10, 40, 0.25f, 0.9f, 7), 12, true, false, listOf(Coords(1.5f, 2f), Coords(3f, 4.25f))),
                DomainLine(Color(255, 255, 255, 255), ToolParams(60, 60, 1f, 1f, 10), 60, null, true, listOf())
            ),
            featureTypes = listOf(1, 3)
        )
        runBlocking { repository.addNewFace(face) }
        val back = runBlocking { repository.getFaceById(3) }!!

        // Compares the face without fill and actions through data-class equality. It then compares
        // colours by fullTextColor, tool params by toString and the other line values one by one,
        // so the result rests on the stored values rather than on those classes' equals. For
        // example, Color(255, 1, 2, 3) reads as ff010203.
        fun DomainFace.described() = listOf(
            copy(fill = null, listOfActions = listOf()),
            fill?.let { f ->
                listOf(f.faceColor, f.mouthColor, f.browsColor, f.blush1color, f.blush2color, f.blush3color,
                    f.blush4color, f.blush5color, f.blush6color, f.hairColor).map { it?.fullTextColor } + f.lensesType + f.lashesType
            },
            listOfActions.map { listOf(it.color.fullTextColor, it.toolParams.toString(), it.width, it.isDrawed, it.isWater, it.coords) }
        )
        assertEquals(face.described(), back.described())
        db.close()
    }

    @Test
    fun versionOneDatabaseMigratesKeepingRowsAndGainsTemplates() {
        // Builds the 36 colour columns of the old face table, nine prefixes times four channels;
        // the prefix face and the channel alpha give ", `facealpha` INTEGER".
        val colours = listOf("face", "mouth", "brows", "blushOne", "blushTwo", "blushThree", "blushFour", "blushFive", "blushSix")
            .joinToString("") { p -> listOf("alpha", "red", "green", "blue").joinToString("") { ", `$p$it` INTEGER" } }
        // Plain SQLite writes the file under the name getInstance opens, so Room meets it as an
        // existing database.
        context.getDatabasePath("templateDatabase").apply { parentFile!!.mkdirs() }.let { file ->
            SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
                old.execSQL("CREATE TABLE `templateDatabase` (`id` INTEGER NOT NULL, `browsType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, PRIMARY KEY(`id`))")
                // Column names, brownType included, are written exactly as in the version 1 schema
                // the migration starts from.
                old.execSQL("CREATE TABLE `faceDatabase` (`id` INTEGER NOT NULL, `lastUpdateDate` INTEGER NOT NULL, `brownType` INTEGER NOT NULL, `eyeType` INTEGER NOT NULL, `faceType` INTEGER NOT NULL, `featureType` INTEGER NOT NULL, `hairType` INTEGER NOT NULL, `mouthType` INTEGER NOT NULL, `noseType` INTEGER NOT NULL, `uri` TEXT, `listOfActions` TEXT NOT NULL$colours, PRIMARY KEY(`id`))")
                // Each row is the id followed by the six types, and the insert always sets
                // featureType to 0. The third row has the same types as new template 1.
                listOf(listOf(1, 1, 1, 1, 1, 1, 1), listOf(2, 2, 2, 2, 2, 2, 2), listOf(3, 11, 11, 12, 11, 11, 11)).forEach {
                    old.execSQL("INSERT INTO templateDatabase (id, browsType, eyeType, faceType, featureType, hairType, mouthType, noseType, uri) VALUES (?, ?, ?, ?, 0, ?, ?, ?, ?)",
                        arrayOf<Any>(it[0], it[1], it[2], it[3], it[4], it[5], it[6], "/images/template-${it[0]}.jpg"))
                }
                // Only the face colour channels are given (255, 1, 2, 3), so the other colour
                // columns stay null. The action text holds one line in the old stored form.
                old.execSQL("INSERT INTO faceDatabase (id, lastUpdateDate, brownType, eyeType, faceType, featureType, hairType, mouthType, noseType, uri, listOfActions, facealpha, facered, facegreen, faceblue) VALUES (?, ?, 1, 2, 3, 5, 4, 5, 6, ?, ?, 255, 1, 2, 3)",
                    arrayOf<Any>(1, 1_600_000_000_000, "/images/face-1.jpg", "ff000000;10;40;0.25;0.9;7;12;1;0;%[1.5;2.0]\$%;;"))
                // Setting the user version to 1 makes Room migrate the file upward when it opens
                // it.
                old.version = 1
            }
        }

        val db = MakeupDatabase.getInstance(context)
        // Eleven, not twelve: this migration path yields ids 1 to 11.
        val templates = awaitTemplates(db, 11)

        // kept 1..3; 2->3 adds 4..8 (types 6..10) after the last id; 5->6 adds the three it lacks after those
        assertEquals((1L..11L).toList(), templates.map { it.id })
        assertEquals(listOf(listOf(1, 1, 1, 1, 1, 1), listOf(2, 2, 2, 2, 2, 2), listOf(11, 11, 12, 11, 11, 11)), templates.take(3).map { it.types() })
        // Ids 4 to 8 have types 6 to 10, each with faceType one higher; id 4, for example, is [6,
        // 6, 7, 6, 6, 6].
        assertEquals((6..10).map { listOf(it, it, it + 1, it, it, it) }, templates.subList(3, 8).map { it.types() })
        // Ids 9 to 11 follow with types 12 to 14; id 9, for example, is [12, 12, 13, 12, 12, 12].
        assertEquals((12..14).map { listOf(it, it, it + 1, it, it, it) }, templates.drop(8).map { it.types() })
        // Only the added templates are checked for image files; the three kept rows keep their old
        // paths.
        assertTrue(templates.drop(3).all { File(it.uri.toString()).length() > 0 })

        val face = db.faceDao().getFaceById(1)
        // The single stored featureType of 5 comes back as two feature-type rows, 1 and 3.
        assertEquals(listOf(1, 3), face.faceFeatureTypes.map { it.featureType }.sorted())
        // The channels 255, 1, 2, 3 become ff010203.
        assertEquals("ff010203", face.face.fill?.faceColor?.fullTextColor)
        // The old action text yields exactly one line with one point.
        assertEquals(listOf(Coords(1.5f, 2f)), face.face.listOfActions.single().coords)
        // The uri text is kept unchanged.
        assertEquals("/images/face-1.jpg", face.face.uri.toString())
    }
}
