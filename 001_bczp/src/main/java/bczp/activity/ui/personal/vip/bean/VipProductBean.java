/*
 * Holds the card offers as two lists, gold and black-gold, each of VipCardBean entries. The
 * adapter shows these entries, and the purchase dialog prices them and buys one by its sign.
 */
package bczp.activity.ui.personal.vip.bean;

import java.util.List;

public class VipProductBean {

    private List<VipCardBean> GoldCard;
    private List<VipCardBean> BlackGoldCard;

    public List<VipCardBean> getGoldCard() {
        return GoldCard;
    }

    public void setGoldCard(List<VipCardBean> GoldCard) {
        this.GoldCard = GoldCard;
    }

    public List<VipCardBean> getBlackGoldCard() {
        return BlackGoldCard;
    }

    public void setBlackGoldCard(List<VipCardBean> BlackGoldCard) {
        this.BlackGoldCard = BlackGoldCard;
    }

    /**
     * A single purchasable card offer. Its prices are whole integers, which the dialog multiplies
     * by a quantity.
     */
    public static class VipCardBean {

        /**
         * Identifier sent with the quantity and pay type when the dialog starts a purchase.
         */
        private String Sign;
        private String Name;
        /**
         * Per-unit price. The dialog's total is price times count, and the saving is (original
         * minus price) times count.
         */
        private int Price;
        private int OriginalPrice;
        /**
         * Period label appended after the original price, as in "/" plus this value.
         */
        private String Unit;
        /**
         * Marks an offer shown with a badge. The first hot entry becomes the adapter's default
         * selection.
         */
        private boolean IsHot;

        public String getSign() {
            return Sign;
        }

        public void setSign(String Sign) {
            this.Sign = Sign;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(int OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        public boolean isIsHot() {
            return IsHot;
        }

        public void setIsHot(boolean IsHot) {
            this.IsHot = IsHot;
        }
    }
}
