/*
 * Describes one selectable item with an id, a type, a count, a name, an image URL, a flag value
 * and a checked state.
 */
package com.solderio.home.bean;

public class AttendanceQuestion {

    /**
     * flag is set to 0 explicitly, which equals the int default; isCheck starts false and is
     * written by setCheck.
     */
    private int flag = 0;
    private int Id;
    private int VType;
    /**
     * Count is a stored int, not derived from any list.
     */
    private int Count;
    private String Name;
    private String ImageUrl;
    private boolean isCheck;

    public int getVType() {
        return VType;
    }

    public void setVType(int vType) {
        VType = vType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }



    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }
}
