package app.binding;

/** Click on a product card of the maker's store card pager, by its position. */
public interface OnProductCardClickListener {
    void onProductCardClick(int position);
}
