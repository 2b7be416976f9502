// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView, not served): an item of an options picker that gives
// the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
