package gallery

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImagePickerBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.view.gallery.ImagePickerViewModel

/**
 * The image picker's grid: one square image per uri, badged with its place in the selection
 * (1-based; none when not selected). A tap hands the view model that place, the uri and the row.
 */
internal class ImagePickerAdapter(
    private val images: List<Uri>,
    private val viewModel: ImagePickerViewModel,
    private val selectedImages: ObservableArrayList<Uri>,
) : RecyclerView.Adapter<ImagePickerAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_square_image_view, parent, false)
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val uri = images[position]
        holder.binding.setImageUri(uri)
        holder.binding.setImageIndex(position)
        holder.binding.setImageCount(selectedImages.indexOf(uri) + 1)
        holder.binding.setViewModel(viewModel)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = images.size

    class Holder(val binding: ImagePickerBinding) : RecyclerView.ViewHolder(binding.root)
}
