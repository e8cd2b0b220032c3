/*
 * Reads DataModel rows with total_type 2 and 4 from LitePal. It shows the type 2 rows in a
 * two-column grid and maps three text links onto the first three type 4 rows. A tap stores the
 * group in selectedKind and the index in selectedPosition, then calls loadData. onLazyLoad reads
 * that pair and directly starts ArticleDetailActivity with that row's title and content.
 */
package tai.mengzhu.circle.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.circle.reader.app.R
import org.litepal.LitePal
import tai.mengzhu.circle.activty.ArticleDetailActivity
import tai.mengzhu.circle.ad.AdFragment
import tai.mengzhu.circle.adapter.Tab3Adapter
import tai.mengzhu.circle.entity.DataModel

class Tab3Fragment : AdFragment() {
    override fun getLayoutId() = R.layout.fragment_tab3
    lateinit var madapter: Tab3Adapter
    /**
     * Index into the group named by selectedKind. It stays -1 until a link or a grid cell is
     * tapped.
     */
    var selectedPosition = -1
    // 0: one of the text links, 1: an item of the grid
    var selectedKind = -1
    /**
     * Rows with total_type 2, shown in the grid. Item click positions index this list.
     */
    var type2Items = arrayListOf<DataModel>()
        private set
    /**
     * Rows with total_type 4, reached only through the three text links.
     */
    var type4Items = arrayListOf<DataModel>()
        private set

    override fun initView() {
        super.initView()

        // Link 1 selects index 0 of type4Items, link 2 selects index 1, and link 3 selects index
        // 2.
        requireView().findViewById<TextView>(R.id.tvArticle1).setOnClickListener {
            selectedKind = 0
            selectedPosition = 0
            loadData()
        }
        requireView().findViewById<TextView>(R.id.tvArticle2).setOnClickListener {
            selectedKind = 0
            selectedPosition = 1
            loadData()
        }
        requireView().findViewById<TextView>(R.id.tvArticle3).setOnClickListener {
            selectedKind = 0
            selectedPosition = 2
            loadData()
        }

        val rv = requireView().findViewById<RecyclerView>(R.id.rv)
        // With two columns, positions run left to right: the first row holds positions 0 and 1,
        // and the second holds 2 and 3.
        rv.layoutManager = GridLayoutManager(hostActivity, 2)
        madapter = Tab3Adapter()
        rv.adapter = madapter


        type2Items = LitePal.where("total_type = ?", "2").find(DataModel::class.java) as ArrayList<DataModel>
        type4Items = LitePal.where("total_type = ?", "4").find(DataModel::class.java) as ArrayList<DataModel>

        // The adapter receives type2Items itself, so a clicked position equals its index there.
        madapter.setNewInstance(type2Items)

        madapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                selectedKind = 1
                selectedPosition = position
                loadData()
            }
        })
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        val items: List<DataModel>
        // If selectedKind is still -1, the method returns without starting anything.
        if (selectedKind == 0) {
            items = type4Items
        } else if (selectedKind == 1) {
            items = type2Items
        } else {
            return
        }
        ArticleDetailActivity.start(
            hostActivity,
            items[selectedPosition].title,
            items[selectedPosition].content
        )
    }

}
