/*
 * Holds one row of a room listing: int fields for number, type, floor, head count and status,
 * separate String fields set alongside some of them, and a list of nested facility beans.
 * Accessors read and write fields directly with no checks, so unset strings and the list stay null
 * and numbers stay 0. Unlike YzzHotelRoomDetailEntity in the same package, neither this class nor
 * its nested bean implements Serializable.
 */
package cn.ixvavia.entity.hotel;

import java.util.List;

public class YzzHotelRoomListEntity {

    /**
     * Field names differ from the detail entity, for example BoxType here against Box_Type there,
     * so copying between the two types cannot rely on matching names.
     */
    private int SysNo;
    private String Code;
    private String ImagePath;
    private String Name;
    private int BoxType;
    private int Floor;
    private int NumOfPeople;
    private int Box_Status;
    /**
     * The String fields EBox_Status, ENumOfPeople and EBoxType each have their own setter. Setting
     * Box_Status, NumOfPeople or BoxType leaves them unchanged.
     */
    private String EBox_Status;
    private String ENumOfPeople;
    private String EBoxType;
    /**
     * Starts null. getFacilityInfos returns this same list reference, so changes made through it
     * show up in the entity.
     */
    private List<FacilityInfosBean> FacilityInfos;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getBoxType() {
        return BoxType;
    }

    public void setBoxType(int BoxType) {
        this.BoxType = BoxType;
    }

    public int getFloor() {
        return Floor;
    }

    public void setFloor(int Floor) {
        this.Floor = Floor;
    }

    public int getNumOfPeople() {
        return NumOfPeople;
    }

    public void setNumOfPeople(int NumOfPeople) {
        this.NumOfPeople = NumOfPeople;
    }

    /**
     * JavaBeans naming turns getBox_Status into property box_Status and getBoxType into boxType.
     * Tools working by bean property see those two distinct spellings.
     */
    public int getBox_Status() {
        return Box_Status;
    }

    public void setBox_Status(int Box_Status) {
        this.Box_Status = Box_Status;
    }

    public String getEBox_Status() {
        return EBox_Status;
    }

    public void setEBox_Status(String EBox_Status) {
        this.EBox_Status = EBox_Status;
    }

    public String getENumOfPeople() {
        return ENumOfPeople;
    }

    public void setENumOfPeople(String ENumOfPeople) {
        this.ENumOfPeople = ENumOfPeople;
    }

    public String getEBoxType() {
        return EBoxType;
    }

    public void setEBoxType(String EBoxType) {
        this.EBoxType = EBoxType;
    }

    public List<FacilityInfosBean> getFacilityInfos() {
        return FacilityInfos;
    }

    public void setFacilityInfos(List<FacilityInfosBean> FacilityInfos) {
        this.FacilityInfos = FacilityInfos;
    }

    /**
     * A static nested class separate from YzzHotelRoomDetailEntity.FacilityInfosBean despite
     * having the same fields. It is not Serializable, and lists of the two types are not
     * assignable to each other.
     */
    public static class FacilityInfosBean {

        private int ID;
        private int Icon;
        private String BoxCode;
        private String UpdateDate;
        private String Name;
        private String Path;
        private String UpdateUser;
        private String Remark;
        private String Code;
        private int Status;

        public String getPath() {
            return Path;
        }

        /**
         * Assignment targets the capitalized field because the parameter name differs from it only
         * in case.
         */
        public void setPath(String path) {
            Path = path;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getIcon() {
            return Icon;
        }

        public void setIcon(int Icon) {
            this.Icon = Icon;
        }

        public String getBoxCode() {
            return BoxCode;
        }

        public void setBoxCode(String BoxCode) {
            this.BoxCode = BoxCode;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getUpdateUser() {
            return UpdateUser;
        }

        public void setUpdateUser(String UpdateUser) {
            this.UpdateUser = UpdateUser;
        }

    }
}
