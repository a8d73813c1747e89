// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): no package registry here
// serves the version with OptionsPopupWindow. Holds only what the app calls, as a small working
// picker: one column of options shown as a list.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A popup listing the options set by setPicker, with the one from setSelectOptions checked.
 * Tapping an option closes the popup and reports its position as options1 (options2 and options3
 * are always 0) to the listener set at that moment.
 */
public class OptionsPopupWindow extends PopupWindow {

    private final Context context;
    private final ListView listView;
    private OnOptionsSelectListener listener;

    public OptionsPopupWindow(Context context) {
        super(context);
        this.context = context;
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(position, 0, 0);
                }
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(context.getResources().getDisplayMetrics().heightPixels / 2);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /** Replaces the options; the selection goes back to the first one. */
    public void setPicker(ArrayList<String> options) {
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, options));
        setSelectOptions(0);
    }

    /** Checks the option at the given position; an out-of-range position checks none. */
    public void setSelectOptions(int option1) {
        listView.clearChoices();
        if (listView.getAdapter() != null && option1 >= 0 && option1 < listView.getAdapter().getCount()) {
            listView.setItemChecked(option1, true);
            listView.setSelection(option1);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
