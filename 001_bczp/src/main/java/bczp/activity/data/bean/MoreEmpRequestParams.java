/*
 * Holds work-city and salary filters for a query, with reset and presence checks.
 */
package bczp.activity.data.bean;

import cn.cytaria.framework.utils.AppTextHelper;

/**
 * Request params for querying more enterprises
 */
public class MoreEmpRequestParams {

    public String workCity,workCityName;
    public String salary;

    /**
     * Resets to empty strings rather than null.
     */
    public void clear(){
        workCity = "";
        workCityName = "";
        salary = "";
    }

    /**
     * Ignores workCityName, so a city name alone does not count as data.
     */
    public boolean hasParamData() {
        return !AppTextHelper.isEmpty(workCity) || !AppTextHelper.isEmpty(salary);
    }
}
