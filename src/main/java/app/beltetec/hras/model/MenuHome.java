package app.beltetec.hras.model;

/**
 * Describes one home menu entry built in code rather than from JSON: a name, a count, an icon int,
 * a flag int and a raw Class value. The fields are public and also have getters and setters, so
 * both routes read and write the same values.
 */
public class MenuHome {
    public String Name;
    public int Count;
    public int IconDrawable;
    public int Flag;
    public Class Fragment;

    public MenuHome(String name, int count, int iconDrawable, int Flag, Class fragment) {

        this.Name = name;
        this.Count = count;
        this.IconDrawable = iconDrawable;
        this.Flag = Flag;
        this.Fragment = fragment;
    }

    /**
     * Leaves Name and Fragment null and the three ints at 0 until the setters or direct field
     * writes fill them.
     */
    public MenuHome() {

    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }


    public int getIconDrawable() {
        return IconDrawable;
    }

    public void setIconDrawable(int iconDrawable) {
        IconDrawable = iconDrawable;
    }

    public Class getFragment() {
        return Fragment;
    }

    public void setFragment(Class fragment) {
        Fragment = fragment;
    }
}
