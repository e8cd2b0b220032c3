/*
 * Starts the app. It readies LitePal, fills the DataModel table from the raw articles JSON when
 * the table is empty, and wires the three tab buttons so each one swaps a new fragment into the
 * container.
 */
package tai.mengzhu.circle.activty

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.litepal.LitePal
import tai.mengzhu.circle.R
import tai.mengzhu.circle.entity.DataModel
import tai.mengzhu.circle.fragment.HomeFragment
import tai.mengzhu.circle.fragment.Tab2Fragment
import tai.mengzhu.circle.fragment.Tab3Fragment

/**
 * The start: readies LitePal, seeds it with the shipped articles once, and shows the three tabs.
 */
class MainActivity : AppCompatActivity() {
    /**
     * These are constructor references, so every tab click builds a fresh fragment. Their order
     * matches the tab ids below.
     */
    private val tabs = arrayOf(::HomeFragment, ::Tab2Fragment, ::Tab3Fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        LitePal.initialize(this)
        // Seeding only an empty table keeps later launches from inserting the articles again.
        if (LitePal.count(DataModel::class.java) == 0) {
            resources.openRawResource(R.raw.articles).reader().use {
                LitePal.saveAll(Gson().fromJson(it, Array<DataModel>::class.java).asList())
            }
        }
        intArrayOf(R.id.tabHome, R.id.tabTest, R.id.tabArticles).forEachIndexed { index, tab ->
            findViewById<View>(tab).setOnClickListener { show(index) }
        }
        // After recreation the fragment manager restores the shown tab itself, so Home is not
        // added a second time.
        if (savedInstanceState == null) show(0)
    }

    private fun show(index: Int) = supportFragmentManager.beginTransaction().replace(R.id.container, tabs[index]()).commit()
}
