package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R

/**
 * The loading placeholder of the two-column project grids (RecyclerView.setupGridLayout): a fixed
 * number of skeleton project cards, shown while the first page loads.
 */
class GridListAdapter : RecyclerView.Adapter<GridListAdapter.SkeletonHolder>() {

    class SkeletonHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkeletonHolder =
        SkeletonHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_funding_project_skeleton, parent, false)
        )

    override fun onBindViewHolder(holder: SkeletonHolder, position: Int) = Unit

    override fun getItemCount(): Int = SKELETON_COUNT

    override fun getItemId(position: Int): Long = position.toLong()

    private companion object {
        const val SKELETON_COUNT = 6
    }
}
