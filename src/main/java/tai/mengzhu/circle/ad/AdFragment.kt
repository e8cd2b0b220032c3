/*
 * Base for the tab fragments. onCreateView inflates the subclass's getLayoutId() without attaching
 * it, and onViewCreated stores the host activity before calling initView(). loadData() and
 * showAd() only forward to the onLazyLoad() and initData() hooks.
 */
package tai.mengzhu.circle.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the tabs: shows getLayoutId(), then runs initView(); loadData() runs onLazyLoad().
 * Ads are not rebuilt here: showAd() stands in for an interstitial, shows none and runs initData().
 */
abstract class AdFragment : Fragment() {
    @JvmField
    protected var activity: FragmentActivity? = null
    /**
     * Throws until onViewCreated has set activity, so hooks must not read it earlier.
     */
    val hostActivity get() = activity!!

    protected abstract fun getLayoutId(): Int

    protected open fun initView() {}
    protected open fun initData() {}
    protected open fun onLazyLoad() {}
    protected fun loadData() = onLazyLoad()
    protected fun showAd() = initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity = requireActivity()
        initView()
    }
}
