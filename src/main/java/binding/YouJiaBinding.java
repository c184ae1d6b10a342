/*
 * Keeps the one list of city oil prices in a final field set by the constructor.
 */
package binding;


import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the oil-price screen: the list of city prices.
 */
public final class YouJiaBinding {

    public final RecyclerView priceList;

    public YouJiaBinding(RecyclerView priceList) {
        this.priceList = priceList;
    }
}
