/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. A drop-down list of strings; choosing an item raises
 * "<name>_itemclick"(position, value).
 */
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        final ArrayAdapter<String> adapter;
        float textSize = 16;
        int textColor = Color.BLACK;
        /** The selection the code made; a change from it is the user's choice. */
        int selected;

        public B4ASpinner(Context context) {
            this(context, null);
        }

        public B4ASpinner(Context context, AttributeSet attrs) {
            super(context, attrs);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView item = (TextView) super.getView(position, convertView, parent);
                    item.setTextSize(textSize);
                    item.setTextColor(textColor);
                    return item;
                }
            };
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            setAdapter(adapter);
        }
    }

    @Override
    protected B4ASpinner newView(Context context) {
        return new B4ASpinner(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName) {
        B4ASpinner spinner = getObject();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == spinner.selected)
                    return;
                spinner.selected = position;
                ba.raiseEvent(spinner, eventName + "_itemclick", position, spinner.adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        getObject().adapter.add(item);
    }

    public void Clear() {
        getObject().adapter.clear();
    }

    public String GetItem(int index) {
        return getObject().adapter.getItem(index);
    }

    public void setSelectedIndex(int index) {
        getObject().selected = index;
        getObject().setSelection(index);
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }
}
