/*
 * Models a three-level province, city and district tree: a province holds a list of cities, and
 * each city holds a list of districts. Each level keeps a name and an integer id, and the lists
 * stay null until set. Only the district level implements IPickerViewData, whose getPickerViewText
 * supplies the label a picker shows, so district lists can go straight to a picker as items while
 * the upper levels need their names read out by the caller.
 */
package cn.ixvavia.entity.user;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class LevelAreaEntity {

    /**
     * ProvinceName : 广东省
     * ProvinceSysNo : 19
     * CityAreas : [{"CityName":"广州市","CitySysNo":262,"District":[{"Name":"花都区","SysNo":1092},{"Name":"天河区","SysNo":1094},{"Name":"番禺区","SysNo":1095}]}]
     */

    private String ProvinceName;
    private int ProvinceSysNo;
    /**
     * The getter returns this list itself, so a caller that changes it changes this province.
     */
    private List<CityAreasBean> CityAreas;

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public int getProvinceSysNo() {
        return ProvinceSysNo;
    }

    public void setProvinceSysNo(int provinceSysNo) {
        ProvinceSysNo = provinceSysNo;
    }

    public List<CityAreasBean> getCityAreas() {
        return CityAreas;
    }

    public void setCityAreas(List<CityAreasBean> cityAreas) {
        CityAreas = cityAreas;
    }

    /**
     * Static, so a city exists without any province instance; it holds one city's name, id and
     * districts.
     */
    public static class CityAreasBean {
        /**
         * CityName : 广州市
         * CitySysNo : 262
         * District : [{"Name":"花都区","SysNo":1092},{"Name":"天河区","SysNo":1094},{"Name":"番禺区","SysNo":1095}]
         */

        private String CityName;
        private int CitySysNo;
        private List<DistrictBean> District;

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public int getCitySysNo() {
            return CitySysNo;
        }

        public void setCitySysNo(int citySysNo) {
            CitySysNo = citySysNo;
        }

        public List<DistrictBean> getDistrict() {
            return District;
        }

        public void setDistrict(List<DistrictBean> district) {
            District = district;
        }

        /**
         * Each district is a leaf with only a name and an id.
         */
        public static class DistrictBean implements IPickerViewData {
            /**
             * Name : 花都区
             * SysNo : 1092
             */

            private String Name;
            private int SysNo;

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getSysNo() {
                return SysNo;
            }

            public void setSysNo(int sysNo) {
                SysNo = sysNo;
            }

            /**
             * Returns Name unchanged, so a district with a null name hands null to the picker as
             * its label.
             */
            @Override
            public String getPickerViewText() {
                return Name;
            }
        }
    }
}
