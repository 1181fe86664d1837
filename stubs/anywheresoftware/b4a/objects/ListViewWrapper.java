/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. A list of single lines; a tap raises "<name>_itemclick"(position, value) and a
 * long tap "<name>_itemlongclick"(position, value).
 */
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
    @Override
    public void innerInitialize(BA ba, String eventName) {
        ListView list = getObject();
        // the lines are white, for the dark list the modules set
        list.setAdapter(new ArrayAdapter<CharSequence>(list.getContext(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView line = (TextView) super.getView(position, convertView, parent);
                line.setTextColor(Color.WHITE);
                return line;
            }
        });
        list.setOnItemClickListener((parent, v, position, id) ->
                ba.raiseEvent(list, eventName + "_itemclick", position, parent.getItemAtPosition(position)));
        list.setOnItemLongClickListener((parent, v, position, id) -> {
            ba.raiseEvent(list, eventName + "_itemlongclick", position, parent.getItemAtPosition(position));
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    private ArrayAdapter<CharSequence> adapter() {
        return (ArrayAdapter<CharSequence>) getObject().getAdapter();
    }

    public void AddSingleLine(CharSequence text) {
        adapter().add(text);
    }

    public void Clear() {
        adapter().clear();
    }

    public void SetSelection(int position) {
        getObject().setSelection(position);
    }
}
