/*
 * Robolectric tests that drive the real activities. Each test sets up MainActivity, taps views
 * found by their resource-id names, runs the main looper so clicks and fragment transactions
 * complete, and then reads the intent the activity tried to start. ArticleDetailActivity and
 * DtActivity are then built from those captured intents, so the tests check both what a tab passes
 * on and what the opened screen does with it.
 */
package tai.mengzhu.circle

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import tai.mengzhu.circle.activty.ArticleDetailActivity
import tai.mengzhu.circle.activty.DtActivity
import tai.mengzhu.circle.activty.MainActivity
import tai.mengzhu.circle.adapter.BoxAdapter
import tai.mengzhu.circle.entity.StorangboxModel

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * This is built anew for each test, since JUnit creates a new instance for every test method.
     */
    private val main = buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun startsOnHome() {
        val row = item(main, 0)
        assertEquals("青少年如何识别毒品", text(row.findViewById(R.id.tv2)))
        val image = row.findViewById<ImageView>(R.id.iv1)
        // The drawable may arrive later, so this polls up to 100 times, 20 ms apart, idling the
        // looper each time, which gives about two seconds before the assertion fails.
        for (i in 1..100) if (image.drawable == null) Thread.sleep(20).also { idle() }
        assertNotNull(image.drawable)
    }

    @Test
    fun homeOpensArticles() {
        // The home buttons btnArticle1 to btnArticle6 must open these titles in order. The list's
        // second row must open the last-named article, and its intent is reused below.
        val listed = assertOpens("btnArticle", listOf("认识毒品", "毒品危害", "远离毒品", "禁毒法规", "戒毒康复", "拒绝诱惑"), "家长的禁毒必修课")
        val detail = buildActivity(ArticleDetailActivity::class.java, listed).setup().get()
        // ArticleDetailActivity sets a bare TextView as its content view, so that view is the
        // content frame's first child.
        val shown = detail.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
        assertEquals("家长的禁毒必修课\n\n多陪伴孩子，留意交友变化。", text(shown))
    }

    @Test
    fun articlesTabOpensArticles() {
        click("tabArticles")
        assertOpens("tvArticle", listOf("禁毒法律知多少", "新型毒品的伪装", "吸毒成瘾的真相"), "社区戒毒帮扶")
    }

    @Test
    fun boxAdapterShowsNames() {
        val adapter = BoxAdapter().apply { setList(listOf(StorangboxModel().apply { name = "药品收纳盒" })) }
        val holder = adapter.createViewHolder(FrameLayout(main), 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("药品收纳盒", text(holder.getView(R.id.tv1)))
    }

    @Test
    fun bankTabsChooseTheBankToStart() {
        click("tabTest")
        // Choosing the test tab alone must start nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        click("qibStart")
        // Bank 0 applies before any type is picked. tvType2 switches to bank 1, and tvType1
        // switches back.
        assertEquals(0, opened().getIntExtra("type", -1))
        click("tvType2")
        // Selection is checked by the resource each background or icon was created from, not by
        // its pixels.
        assertBank("毒品进阶知识题库", R.mipmap.tab2_type_nor, R.mipmap.tab2_typesel, R.mipmap.tab2_ic5)
        click("qibStart")
        assertEquals(1, opened().getIntExtra("type", -1))
        click("tvType1")
        assertBank("毒品基础知识题库", R.mipmap.tab2_typesel, R.mipmap.tab2_type_nor, R.mipmap.tab2_ic4)
    }

    @Test
    fun bankTellsRightFromWrongAndCloses() {
        click("tabTest")
        click("tvType2")
        click("qibStart")
        val dt = buildActivity(DtActivity::class.java, opened()).setup().get()
        assertEquals("《禁毒法》从哪一年起施行？", text(dt.findViewById(R.id.tvQuestion)))
        // Position 1 is the right answer to the first question of bank 1, and position 0 is a
        // wrong answer to the second. After that second answer the bank is done, so the activity
        // is finishing.
        item(dt, 1).performClick()
        assertEquals("回答正确", getTextOfLatestToast())
        assertEquals("戒毒康复的最后一个阶段是？", text(dt.findViewById(R.id.tvQuestion)))
        item(dt, 0).performClick()
        assertEquals("回答错误，正确答案：回归社会", getTextOfLatestToast())
        assertTrue(dt.isFinishing)
    }

    // Taps prefix1, prefix2, ... then the list's second item
    private fun assertOpens(prefix: String, titles: List<String>, listed: String): Intent {
        // Button ids are 1-based, so index 0 clicks prefix1.
        titles.forEachIndexed { i, title ->
            click(prefix + (i + 1))
            assertEquals(title, opened().getStringExtra("title"))
        }
        item(main, 1).performClick()
        return opened().also { assertEquals(listed, it.getStringExtra("title")) }
    }

    private fun assertBank(title: String, first: Int, second: Int, icon: Int) {
        assertEquals(title, text(main.findViewById(R.id.tvTitle)))
        assertEquals(first, image(main.findViewById<View>(R.id.tvType1).background))
        assertEquals(second, image(main.findViewById<View>(R.id.tvType2).background))
        assertEquals(icon, image(main.findViewById<ImageView>(R.id.ivType).drawable))
    }

    /**
     * createdFromResId is the shadow's record of the resource the drawable was loaded from.
     */
    private fun image(drawable: Drawable) = shadowOf(drawable).createdFromResId

    private fun click(name: String) {
        // getIdentifier returns 0 for an unknown name, so a renamed id makes the click fail on a
        // null view.
        main.findViewById<View>(main.resources.getIdentifier(name, "id", main.packageName)).performClick()
        idle()
    }

    /**
     * Idles first so pending work runs. nextStartedActivity removes the intent it returns, so each
     * call sees the next start.
     */
    private fun opened() = idle().let { shadowOf(main).nextStartedActivity }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun item(activity: Activity, position: Int): View {
        idle()
        // Only laid-out rows have a holder, so the looper is idled first, and !! fails the test
        // when the row is absent.
        return activity.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View) = (view as TextView).text.toString()
}
