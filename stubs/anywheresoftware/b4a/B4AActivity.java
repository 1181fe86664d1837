/*
 * Stand-in for the B4A runtime (anywheresoftware.b4a), which no registry serves; written from
 * lorneto.yee8's call sites. Every activity module takes the menu items that its code adds.
 */
package anywheresoftware.b4a;

public interface B4AActivity {
    void addMenuItem(B4AMenuItem item);
}
