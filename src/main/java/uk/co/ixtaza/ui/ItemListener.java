package uk.co.ixtaza.ui;

/**
 * Receives the index of the widget that was activated.
 */
public interface ItemListener {

    /**
     * Called when an item has been selected.
     *
     * @param index The index of the item selected.
     */
    public abstract boolean onItemSelected(int index);

}
