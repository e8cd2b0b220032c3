/*
 * Reads two groups of DataModel rows from LitePal, shows the total_type 1 group in a vertical
 * list, and maps six fixed buttons onto the first six rows of the total_type 3 group. A tap only
 * records which group and which index were chosen, in selectedKind and selectedPosition, and then
 * calls loadData. onLazyLoad later reads that pair and opens ArticleDetailActivity with the chosen
 * row's title and content. Both lists are filled in initView, and onLazyLoad indexes into them
 * with the stored position.
 */
package tai.mengzhu.circle.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.circle.reader.app.R
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import org.litepal.LitePal
import tai.mengzhu.circle.activty.ArticleDetailActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.adapter.Tab1Adapter
import tai.mengzhu.circle.entity.DataModel

class HomeFragment : AdFragment() {
    override fun getLayoutId() = R.layout.fragment_home_ui
    lateinit var madapter: Tab1Adapter
    /**
     * Index into the group named by selectedKind. It stays -1 until a button or a list row is
     * tapped.
     */
    var selectedPosition = -1
    // 0: one of the top buttons, 1: an item of the list
    var selectedKind = -1

    /**
     * Rows with total_type 3, reached only through the six top buttons. Only this class can
     * replace the list.
     */
    var type3Items = arrayListOf<DataModel>()
        private set
    /**
     * Rows with total_type 1. The same list object is handed to the adapter, so a tapped row
     * position indexes it directly.
     */
    var type1Items = arrayListOf<DataModel>()
        private set

    override fun initView() {
        super.initView()

        // Button 1 selects index 0 of type3Items, button 2 selects index 1, and so on up to button
        // 6, which selects index 5.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle1).setOnClickListener {
            selectedKind = 0
            selectedPosition = 0
            loadData()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle2).setOnClickListener {
            selectedKind = 0
            selectedPosition = 1
            loadData()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle3).setOnClickListener {
            selectedKind = 0
            selectedPosition = 2
            loadData()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle4).setOnClickListener {
            selectedKind = 0
            selectedPosition = 3
            loadData()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle5).setOnClickListener {
            selectedKind = 0
            selectedPosition = 4
            loadData()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle6).setOnClickListener {
            selectedKind = 0
            selectedPosition = 5
            loadData()
        }

        type3Items = LitePal.where("total_type = ?", "3").find(DataModel::class.java) as ArrayList<DataModel>
        type1Items = LitePal.where("total_type = ?", "1").find(DataModel::class.java) as ArrayList<DataModel>

        madapter = Tab1Adapter()
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(hostActivity)
        rv.adapter = madapter

        madapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedKind = 1
                selectedPosition = position
                loadData()
            }
        })

        // Passes type1Items itself rather than a new list, so adapter positions and list indices
        // stay equal for the item click handler above.
        madapter.setNewInstance(type1Items)
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // Defers the launch to the button's message queue, so it runs after onLazyLoad has
        // returned.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnArticle1).post {
            val items: List<DataModel>
            // If selectedKind is still -1, nothing was tapped, and the posted block returns
            // without starting an activity.
            if (selectedKind == 0) {
                items = type3Items
            } else if (selectedKind == 1) {
                items = type1Items
            } else {
                return@post
            }
            ArticleDetailActivity.start(
                hostActivity,
                items[selectedPosition].title,
                items[selectedPosition].content
            )
        }
    }

}
