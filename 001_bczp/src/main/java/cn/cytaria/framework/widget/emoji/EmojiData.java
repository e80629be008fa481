/*
 * Defines the emoji palette as a fixed, ordered table from bracketed text tokens to drawable
 * resource ids, plus the grid size of one page. getEmoticonEntitys turns the table into a list of
 * EmojiEntity cells in table order. It then puts the shared delete cell into the last slot of
 * every full page and once more at the very end. EmojiView shows that list in a paged grid built
 * from the same ROWS and COLUMNS, so delete cells fall at page ends only while both use these
 * values.
 */
package cn.cytaria.framework.widget.emoji;

import cn.cytaria.framework.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class EmojiData {
    /**
     * Insertion order of this map is the palette order, and each key is the token text that its
     * drawable stands for. A repeated put keeps the key's first position and only overwrites its
     * value.
     */
    public static final LinkedHashMap<String, Integer> EMOTICON_ENTITYS = new LinkedHashMap<>();

    /**
     * 表情的行列
     */
    public static int ROWS = 4;
    /**
     * Both are mutable statics read at call time by getEmoticonEntitys and by EmojiView's layout
     * manager. A change must happen before an EmojiView is built, or the delete slots and the page
     * boundaries drift apart.
     */
    public static int COLUMNS = 7;

    /**
     * 删除按钮对应的表情
     */
    public static final EmojiEntity EMOTICON_ENTITY_DEL = new EmojiEntity(R.drawable.nim_emoji_del, "DEL");

    static {
        // Tokens are wrapped in square brackets, so none can equal the delete cell's content "DEL"
        // that EmojiView uses to recognise a delete tap.
        EMOTICON_ENTITYS.put("[龇牙]", R.drawable.chiya);
        EMOTICON_ENTITYS.put("[调皮]", R.drawable.tiaopi);
        EMOTICON_ENTITYS.put("[流汗]", R.drawable.liuhang);
        EMOTICON_ENTITYS.put("[偷笑]", R.drawable.touxiao);
        EMOTICON_ENTITYS.put("[再见]", R.drawable.zaijian);
        EMOTICON_ENTITYS.put("[敲打]", R.drawable.qiaoda);
        EMOTICON_ENTITYS.put("[擦汗]", R.drawable.cahan);
        EMOTICON_ENTITYS.put("[猪头]", R.drawable.zhutou);
        EMOTICON_ENTITYS.put("[玫瑰]", R.drawable.meigui);
        EMOTICON_ENTITYS.put("[流泪]", R.drawable.liulei);
        EMOTICON_ENTITYS.put("[大哭]", R.drawable.daku);
        EMOTICON_ENTITYS.put("[嘘]", R.drawable.xu);
        EMOTICON_ENTITYS.put("[酷]", R.drawable.ku);
        EMOTICON_ENTITYS.put("[抓狂]", R.drawable.zhuakuang);
        EMOTICON_ENTITYS.put("[委屈]", R.drawable.weiqu);
        EMOTICON_ENTITYS.put("[便便]", R.drawable.bianbian);
        EMOTICON_ENTITYS.put("[炸弹]", R.drawable.zhadan);
        EMOTICON_ENTITYS.put("[菜刀]", R.drawable.caidao);
        EMOTICON_ENTITYS.put("[可爱]", R.drawable.keai);
        EMOTICON_ENTITYS.put("[色]", R.drawable.se);
        EMOTICON_ENTITYS.put("[害羞]", R.drawable.haixiu);
        EMOTICON_ENTITYS.put("[得意]", R.drawable.deyi);
        EMOTICON_ENTITYS.put("[吐]", R.drawable.tu);
        EMOTICON_ENTITYS.put("[微笑]", R.drawable.weixiao);
        EMOTICON_ENTITYS.put("[怒]", R.drawable.nu);
        EMOTICON_ENTITYS.put("[尴尬]", R.drawable.gangga);
        EMOTICON_ENTITYS.put("[惊恐]", R.drawable.jingkong);
        EMOTICON_ENTITYS.put("[冷汗]", R.drawable.lenghan);
        EMOTICON_ENTITYS.put("[爱心]", R.drawable.aixin);
        EMOTICON_ENTITYS.put("[示爱]", R.drawable.shiai);
        EMOTICON_ENTITYS.put("[白眼]", R.drawable.baiyan);
        EMOTICON_ENTITYS.put("[傲慢]", R.drawable.aoman);
        EMOTICON_ENTITYS.put("[难过]", R.drawable.nanguo);
        EMOTICON_ENTITYS.put("[惊讶]", R.drawable.jingya);
        EMOTICON_ENTITYS.put("[疑问]", R.drawable.yiwen);
        EMOTICON_ENTITYS.put("[困]", R.drawable.kun);
        EMOTICON_ENTITYS.put("[么么哒]", R.drawable.memeda);
        EMOTICON_ENTITYS.put("[憨笑]", R.drawable.hanxiao);
        EMOTICON_ENTITYS.put("[衰]", R.drawable.shuai);
        EMOTICON_ENTITYS.put("[撇嘴]", R.drawable.piezui);
        EMOTICON_ENTITYS.put("[阴险]", R.drawable.yinxian);
        EMOTICON_ENTITYS.put("[奋斗]", R.drawable.fendou);
        EMOTICON_ENTITYS.put("[发呆]", R.drawable.fadai);
        EMOTICON_ENTITYS.put("[右哼哼]", R.drawable.youhengheng);
        EMOTICON_ENTITYS.put("[抱抱]", R.drawable.baobao);
        EMOTICON_ENTITYS.put("[坏笑]", R.drawable.huaixiao);
        EMOTICON_ENTITYS.put("[鄙视]", R.drawable.bishi);
        EMOTICON_ENTITYS.put("[晕]", R.drawable.yun);
        EMOTICON_ENTITYS.put("[大兵]", R.drawable.dabing);
        EMOTICON_ENTITYS.put("[可怜]", R.drawable.kelian);
        EMOTICON_ENTITYS.put("[强]", R.drawable.qiang);
        EMOTICON_ENTITYS.put("[弱]", R.drawable.ruo);
        EMOTICON_ENTITYS.put("[握手]", R.drawable.woshou);
        EMOTICON_ENTITYS.put("[胜利]", R.drawable.shengli);
        EMOTICON_ENTITYS.put("[抱拳]", R.drawable.baoquan);
        EMOTICON_ENTITYS.put("[凋谢]", R.drawable.diaoxie);
        EMOTICON_ENTITYS.put("[米饭]", R.drawable.mifang);
        EMOTICON_ENTITYS.put("[蛋糕]", R.drawable.dangao);
        EMOTICON_ENTITYS.put("[西瓜]", R.drawable.xigua);
        EMOTICON_ENTITYS.put("[啤酒]", R.drawable.pijiu);
        EMOTICON_ENTITYS.put("[瓢虫]", R.drawable.piaochong);
        EMOTICON_ENTITYS.put("[勾引]", R.drawable.gouyin);
        EMOTICON_ENTITYS.put("[OK]", R.drawable.ok);
        EMOTICON_ENTITYS.put("[爱你]", R.drawable.aini);
        EMOTICON_ENTITYS.put("[咖啡]", R.drawable.kafei);
        EMOTICON_ENTITYS.put("[月亮]", R.drawable.yueliang);
        EMOTICON_ENTITYS.put("[刀]", R.drawable.dao);
        EMOTICON_ENTITYS.put("[差劲]", R.drawable.chajing);
        EMOTICON_ENTITYS.put("[拳头]", R.drawable.quantou);
        EMOTICON_ENTITYS.put("[心碎了]", R.drawable.xinsuile);
        EMOTICON_ENTITYS.put("[太阳]", R.drawable.taiyang);
        EMOTICON_ENTITYS.put("[礼物]", R.drawable.liwu);
        EMOTICON_ENTITYS.put("[皮球]", R.drawable.piqiu);
        EMOTICON_ENTITYS.put("[骷髅]", R.drawable.kulou);
        EMOTICON_ENTITYS.put("[闪电]", R.drawable.shandian);
        EMOTICON_ENTITYS.put("[饥饿]", R.drawable.jie);
        // This key was already put earlier with the same drawable, so the map keeps 122 entries
        // and its order does not change.
        EMOTICON_ENTITYS.put("[困]", R.drawable.kun);
        EMOTICON_ENTITYS.put("[咒骂]", R.drawable.zhouma);
        EMOTICON_ENTITYS.put("[折磨]", R.drawable.zhemo);
        EMOTICON_ENTITYS.put("[抠鼻]", R.drawable.koubi);
        EMOTICON_ENTITYS.put("[鼓掌]", R.drawable.guzhang);
        EMOTICON_ENTITYS.put("[糗大了]", R.drawable.xiudale);
        EMOTICON_ENTITYS.put("[左哼哼]", R.drawable.zuohengheng);
        EMOTICON_ENTITYS.put("[打哈欠]", R.drawable.dahaqian);
        EMOTICON_ENTITYS.put("[快哭了]", R.drawable.kuaikule);
        EMOTICON_ENTITYS.put("[吓]", R.drawable.xia);
        EMOTICON_ENTITYS.put("[篮球]", R.drawable.lanqiu);
        EMOTICON_ENTITYS.put("[乒乓]", R.drawable.pingpang);
        EMOTICON_ENTITYS.put("[NO]", R.drawable.no);
        EMOTICON_ENTITYS.put("[闭嘴]", R.drawable.bizui);
        EMOTICON_ENTITYS.put("[猫咪]", R.drawable.maomi);
        EMOTICON_ENTITYS.put("[红双喜]", R.drawable.hongshuangxi);
        EMOTICON_ENTITYS.put("[鞭炮]", R.drawable.bianpao);
        EMOTICON_ENTITYS.put("[红灯笼]", R.drawable.hongdenglong);
        EMOTICON_ENTITYS.put("[麻将]", R.drawable.majiang);
        EMOTICON_ENTITYS.put("[麦克风]", R.drawable.maikefeng);
        EMOTICON_ENTITYS.put("[礼品袋]", R.drawable.lipindai);
        EMOTICON_ENTITYS.put("[信封]", R.drawable.xinfeng);
        EMOTICON_ENTITYS.put("[象棋]", R.drawable.xiangqi);
        EMOTICON_ENTITYS.put("[彩带]", R.drawable.caidai);
        EMOTICON_ENTITYS.put("[蜡烛]", R.drawable.lazhu);
        EMOTICON_ENTITYS.put("[爆筋]", R.drawable.baojin);
        EMOTICON_ENTITYS.put("[棒棒糖]", R.drawable.bangbangtang);
        EMOTICON_ENTITYS.put("[奶瓶]", R.drawable.naiping);
        EMOTICON_ENTITYS.put("[面条]", R.drawable.miantiao);
        EMOTICON_ENTITYS.put("[香蕉]", R.drawable.xiangjiao);
        EMOTICON_ENTITYS.put("[飞机]", R.drawable.feiji);
        EMOTICON_ENTITYS.put("[左车头]", R.drawable.zuochetou);
        EMOTICON_ENTITYS.put("[车厢]", R.drawable.chexiang);
        EMOTICON_ENTITYS.put("[右车头]", R.drawable.youchetou);
        EMOTICON_ENTITYS.put("[多云]", R.drawable.duoyun);
        EMOTICON_ENTITYS.put("[下雨]", R.drawable.xiayu);
        EMOTICON_ENTITYS.put("[钞票]", R.drawable.caipaio);
        EMOTICON_ENTITYS.put("[熊猫]", R.drawable.xiongmao);
        EMOTICON_ENTITYS.put("[风车]", R.drawable.fengche);
        EMOTICON_ENTITYS.put("[闹钟]", R.drawable.naozhong);
        EMOTICON_ENTITYS.put("[雨伞]", R.drawable.yusan);
        EMOTICON_ENTITYS.put("[彩球]", R.drawable.caiqiu);
        EMOTICON_ENTITYS.put("[钻戒]", R.drawable.zuanjie);
        EMOTICON_ENTITYS.put("[沙发]", R.drawable.shafa);
        EMOTICON_ENTITYS.put("[纸巾]", R.drawable.zhijin);
        EMOTICON_ENTITYS.put("[手枪]", R.drawable.shouqiang);
        EMOTICON_ENTITYS.put("[青蛙]", R.drawable.qingwa);
    }

    /**
     * Builds a new list on each call: one new EmojiEntity per map entry, followed by the delete
     * cells. With 122 entries and 28 cells per page, delete cells go in at indices 27, 55, 83 and
     * 111, and one more is appended at 126. That gives 127 cells: four full pages and a fifth page
     * of 15.
     */
    public static ArrayList<EmojiEntity> getEmoticonEntitys() {
        ArrayList<EmojiEntity> emoticonEntitys = new ArrayList<>();
        // Iterating the LinkedHashMap copies the entries in insertion order, so the list matches
        // the table above.
        for (Map.Entry<String, Integer> entry : EMOTICON_ENTITYS.entrySet()) {
            String key = entry.getKey();
            Integer value = entry.getValue();
            EmojiEntity e = new EmojiEntity();
            e.setContent(key);
            e.setIconUri(value);
            emoticonEntitys.add(e);
        }
        // 在每一页的最后一格插入一个删除表情
        for (int i = ROWS * COLUMNS - 1; emoticonEntitys.size() > i; i += (ROWS * COLUMNS)) {
            // i starts at the last index of the first page and steps by one page. Each insert
            // shifts later items right by one, so the step already allows for the delete cell just
            // added. The strict size check inserts only while an item sits at index i, which
            // leaves a short final page to the append below. The same EMOTICON_ENTITY_DEL object
            // fills every delete slot.
            emoticonEntitys.add(i, EMOTICON_ENTITY_DEL);
        }
        // 最后再塞一个删除按钮
        emoticonEntitys.add(EMOTICON_ENTITY_DEL);

        // Because the delete slots share one instance, changing any of those cells changes all of
        // them.
        return emoticonEntitys;
    }
}
