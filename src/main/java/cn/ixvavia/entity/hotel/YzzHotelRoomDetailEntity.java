/*
 * Holds one room's detail record as plain mutable state: scalar fields for codes, counts, paths, a
 * charge and audit strings, plus two lists of nested beans for banner images and facilities. Every
 * accessor reads or writes its field directly, with no validation, conversion or defaults. Unset
 * references stay null, ints stay 0 and MinCharge stays 0.0. The outer class and both nested bean
 * types implement Serializable. A whole instance, lists included, can therefore go through Java
 * serialization, provided the list objects and every element in them are serializable.
 */
package cn.ixvavia.entity.hotel;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class's shape. Adding,
 * removing or retyping a field changes that value, and previously serialized instances then fail
 * to read back with InvalidClassException. The same applies to both nested beans.
 */
public class YzzHotelRoomDetailEntity implements Serializable{

    private int SeatNumber;
    private int Box_Status;
    private String UpdateDate;
    /**
     * ESeatNumber and EBoxType are independent String fields beside the int SeatNumber and
     * Box_Type. No setter here derives one from another, so each field changes only through its
     * own setter.
     */
    private String ESeatNumber;
    private String EBoxType;
    private int ID;
    private String Code;
    private String Name;
    private String ImagePath;
    /**
     * MinCharge is a binary double, so decimal amounts are not exact. For example, 0.1 + 0.2
     * evaluates to 0.30000000000000004, which matters when charges are summed or compared for
     * equality.
     */
    private double MinCharge;
    private String Introduce;
    private int Box_Type;
    private String StoreCode;
    private int StoreFloor;
    private String Telephone;
    private int Status;
    private String UpdateUser;
    private String ImagePathDetail;
    private String MediaPath;
    /**
     * Both list fields start as null, not empty. Iterating getBannerImage() or getFacilityInfos()
     * on a fresh instance throws NullPointerException unless a list was set first.
     */
    private List<BannerImageBean> BannerImage;
    private List<FacilityInfosBean> FacilityInfos;

    public String getESeatNumber() {
        return ESeatNumber;
    }

    public void setESeatNumber(String ESeatNumber) {
        this.ESeatNumber = ESeatNumber;
    }

    public String getEBoxType() {
        return EBoxType;
    }

    public void setEBoxType(String EBoxType) {
        this.EBoxType = EBoxType;
    }

    /**
     * Under JavaBeans naming, getID maps to property ID and getESeatNumber to ESeatNumber, because
     * their first two letters are capitals. getName maps to name and getBox_Type to box_Type.
     * Tools that go by bean properties see these names rather than the field names as written.
     */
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

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String ImagePath) {
        this.ImagePath = ImagePath;
    }

    public double getMinCharge() {
        return MinCharge;
    }

    public void setMinCharge(double MinCharge) {
        this.MinCharge = MinCharge;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String Introduce) {
        this.Introduce = Introduce;
    }

    public int getBox_Type() {
        return Box_Type;
    }

    public void setBox_Type(int Box_Type) {
        this.Box_Type = Box_Type;
    }

    public String getStoreCode() {
        return StoreCode;
    }

    public void setStoreCode(String StoreCode) {
        this.StoreCode = StoreCode;
    }

    public int getStoreFloor() {
        return StoreFloor;
    }

    public void setStoreFloor(int StoreFloor) {
        this.StoreFloor = StoreFloor;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getSeatNumber() {
        return SeatNumber;
    }

    public void setSeatNumber(int SeatNumber) {
        this.SeatNumber = SeatNumber;
    }

    public int getBox_Status() {
        return Box_Status;
    }

    public void setBox_Status(int Box_Status) {
        this.Box_Status = Box_Status;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getImagePathDetail() {
        return ImagePathDetail;
    }

    public void setImagePathDetail(String ImagePathDetail) {
        this.ImagePathDetail = ImagePathDetail;
    }

    public String getMediaPath() {
        return MediaPath;
    }

    public void setMediaPath(String MediaPath) {
        this.MediaPath = MediaPath;
    }

    public String getUpdateUser() {
        return UpdateUser;
    }

    public void setUpdateUser(String UpdateUser) {
        this.UpdateUser = UpdateUser;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * entity. The setter likewise keeps the caller's list by reference, so later changes by the
     * caller show up here too.
     */
    public List<BannerImageBean> getBannerImage() {
        return BannerImage;
    }

    public void setBannerImage(List<BannerImageBean> BannerImage) {
        this.BannerImage = BannerImage;
    }

    public List<FacilityInfosBean> getFacilityInfos() {
        return FacilityInfos;
    }

    public void setFacilityInfos(List<FacilityInfosBean> FacilityInfos) {
        this.FacilityInfos = FacilityInfos;
    }

    /**
     * A static nested type, so it can be created without an outer instance. It is a distinct class
     * from the FacilityInfosBean nested in YzzHotelRoomListEntity, which has the same fields but
     * is not Serializable. A List of one type cannot be assigned to a field typed with the other.
     */
    public static class FacilityInfosBean implements Serializable{

        private int ID;
        /**
         * Icon is an int, while Path is a separate String. Both are stored independently and never
         * derived from each other.
         */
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
         * The parameter differs from the field only in case, so the unqualified assignment writes
         * the field Path without needing this.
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

    /**
     * Element type of the outer BannerImage list. It is Serializable so that a list of these can
     * be written along with the enclosing entity. ImageType and Status are plain ints, stored as
     * given.
     */
    public static class BannerImageBean implements Serializable{

        private String Code;
        private int ID;
        private int ImageType;
        private String ImagePath;
        private String Name;
        private String UpdateDate;
        private int Status;
        private String UpdateUser;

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

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }

        public int getImageType() {
            return ImageType;
        }

        public void setImageType(int ImageType) {
            this.ImageType = ImageType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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
