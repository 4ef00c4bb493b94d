package com.solderio.home.adapter;

/**
 * Wheel adapter.
 */
public interface WheelAdapter {

    /**
     * Gets items count
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item text or null
     */
    public String getItem(int index);
    
	/**
	* get the maximum length of the item
	* @return the maximum length of item text
	*/
	public int getMaximumLength();
}
