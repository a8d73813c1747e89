// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Backend.obj;

/**
 * Physical prizes and the user's mailing addresses (PrizeService): a user has at most one default
 * address (the first one added becomes it, and deleting it hands it to the newest one left); a
 * prize that has not expired is bound to one address at a time, whose contact it keeps.
 */
public class PrizeApi {

    public static class Address {
        public long id, userId;
        public String name, sex, phone, address;
        public boolean isDefault;
    }

    public static class Prize {
        public long id, userId;
        public String title, image, activityTitle;
        public long createTime, expires;
        /** The bound address (0 = none) and the contact copied from it when it was bound. */
        public long addressId;
        public String contact, contactPhone;
    }

    public static void register(Backend b) {
        b.on("/account/setting/prize/list", PrizeApi::prizes);
        b.on("/account/setting/address/list", c -> obj("addresses", addresses(c.state, c.user())));
        b.on("/account/setting/prize/binding", PrizeApi::bind);
        b.on("/account/setting/prize/new_binding", PrizeApi::bindNew);
        b.on("/account/setting/address/save", PrizeApi::save);
        b.on("/account/setting/address/del", PrizeApi::delete);
        b.on("/account/setting/address/setdefault", PrizeApi::setDefault);
    }

    /** A prize won by the user in an activity, valid for validDays from now. */
    public static Prize addPrize(State state, State.User u, String title, String activityTitle, int validDays) {
        synchronized (state) {
            Prize p = new Prize();
            p.id = nextId(state.prizes.keySet());
            p.userId = u.id;
            p.title = title;
            p.activityTitle = activityTitle;
            p.image = "/images/prize/" + p.id + ".png";
            p.createTime = state.now();
            p.expires = p.createTime + validDays * State.DAY_MS;
            state.prizes.put(p.id, p);
            return p;
        }
    }

    /** A new address of the user; the user's first one becomes the default. */
    public static Address addAddress(State state, State.User u, String name, String sex, String phone, String address) {
        synchronized (state) {
            Address a = new Address();
            a.id = nextId(state.addresses.keySet());
            a.userId = u.id;
            a.name = name;
            a.sex = sex;
            a.phone = phone;
            a.address = address;
            a.isDefault = defaultOf(state, u) == null;
            state.addresses.put(a.id, a);
            return a;
        }
    }

    /** The demo user's prizes and addresses. */
    static void seed(State state, State.User u) {
        addPrize(state, u, "蓝牙音箱", "新手投资送好礼", 30);
        addPrize(state, u, "定制保温杯", "邀请好友活动", 30);
        addAddress(state, u, "张三", "男", "13800138000", "北京市朝阳区建国路88号");
        addAddress(state, u, "李四", "女", "13900139000", "上海市浦东新区世纪大道100号");
    }

    static long nextId(Iterable<Long> ids) {
        long max = 0;
        for (long id : ids) {
            max = Math.max(max, id);
        }
        return max + 1;
    }

    static Address defaultOf(State state, State.User u) {
        for (Address a : state.addresses.values()) {
            if (a.userId == u.id && a.isDefault) {
                return a;
            }
        }
        return null;
    }

    /** The user's addresses, the default first, then newest first. */
    static List<Map<String, Object>> addresses(State state, State.User u) {
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Address a : state.addresses.values()) {
            if (a.userId == u.id && !a.isDefault) {
                list.add(0, address(a));
            }
        }
        Address d = defaultOf(state, u);
        if (d != null) {
            list.add(0, address(d));
        }
        return list;
    }

    /** bean.AddressBean. */
    static Map<String, Object> address(Address a) {
        return obj("id", a.id, "name", a.name, "sex", a.sex, "mobile_phone", a.phone, "address", a.address,
                "is_default", a.isDefault);
    }

    /** bean.PrizeBean. */
    static Map<String, Object> prize(State state, Prize p) {
        return obj("id", p.id, "title", p.title, "image", p.image, "activity_title", p.activityTitle,
                "format_create_time", Shapes.date(p.createTime), "is_expired", expired(state, p),
                "with_address", p.addressId != 0, "address_id", p.addressId,
                "contact", p.contact, "contact_phone", p.contactPhone);
    }

    static boolean expired(State state, Prize p) {
        return p.addressId == 0 && p.expires < state.now();
    }

    /** bean.PrizeListResponseBean: the user's prizes, newest first, and the default address. */
    static Object prizes(Call c) {
        State.User u = c.user();
        List<Prize> mine = new ArrayList<Prize>();
        for (Prize p : c.state.prizes.values()) {
            if (p.userId == u.id) {
                mine.add(p);
            }
        }
        mine.sort((a, b) -> a.createTime != b.createTime ? Long.compare(b.createTime, a.createTime) : Long.compare(b.id, a.id));
        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        for (Prize p : mine) {
            list.add(prize(c.state, p));
        }
        Address d = defaultOf(c.state, u);
        return obj("prizes", list, "address", d == null ? null : address(d));
    }

    static Prize prizeOf(Call c, State.User u) {
        Prize p = c.state.prizes.get(c.longParam("prize_id"));
        if (p == null || p.userId != u.id) {
            throw new Call.Fail("prize_id", "奖品不存在");
        }
        if (expired(c.state, p)) {
            throw new Call.Fail("prize_expired", "奖品已过期，不能再填写收货地址");
        }
        return p;
    }

    static Address addressOf(Call c, State.User u, String param) {
        Address a = c.state.addresses.get(c.longParam(param));
        if (a == null || a.userId != u.id) {
            throw new Call.Fail(param, "地址不存在");
        }
        return a;
    }

    static void bind(Prize p, Address a) {
        p.addressId = a.id;
        p.contact = a.name;
        p.contactPhone = a.phone;
    }

    /** PrizeBindingAddressResponse: binds the prize to another of the user's addresses. */
    static Object bind(Call c) {
        State.User u = c.user();
        Prize p = prizeOf(c, u);
        Address a = addressOf(c, u, "address_id");
        if (p.addressId == a.id) {
            throw new Call.Fail("address_id", "奖品已绑定该地址");
        }
        bind(p, a);
        return obj("success", true);
    }

    /** BindingNewAddressResponse: adds the address sent and binds the prize to it. */
    static Object bindNew(Call c) {
        State.User u = c.user();
        Prize p = prizeOf(c, u);
        String[] f = fields(c);
        bind(p, addAddress(c.state, u, f[0], f[1], f[2], f[3]));
        return obj("success", true);
    }

    /** name, sex, mobile_phone and address, checked as the screens check them. */
    static String[] fields(Call c) {
        String name = c.need("name", "请输入姓名").trim();
        if (name.length() > 12 || name.matches("[0-9]+")) {
            throw new Call.Fail("name", "姓名应为1至12个汉字，且不能为纯数字");
        }
        String sex = c.need("sex", "请选择性别");
        if (!"男".equals(sex) && !"女".equals(sex)) {
            throw new Call.Fail("sex", "请选择性别");
        }
        String phone = c.need("mobile_phone", "请输入手机号");
        if (!phone.matches("1[34578][0-9]{9}")) {
            throw new Call.Fail("mobile_phone", "请输入正确的手机号");
        }
        String address = c.need("address", "请输入地址").trim();
        if (address.length() < 5 || address.length() > 60 || address.matches("[0-9]+")) {
            throw new Call.Fail("address", "详细地址应为5至60个汉字，不能为纯数字");
        }
        return new String[] {name, sex, phone, address};
    }

    /** SaveAddressResponse: a new address (no id) or the changed fields of one of the user's. */
    static Object save(Call c) {
        State.User u = c.user();
        String[] f = fields(c);
        if (c.param("id") == null) {
            addAddress(c.state, u, f[0], f[1], f[2], f[3]);
        } else {
            Address a = addressOf(c, u, "id");
            a.name = f[0];
            a.sex = f[1];
            a.phone = f[2];
            a.address = f[3];
        }
        return obj("success", true);
    }

    /** DelAddressResponse: removes the address; a deleted default passes to the newest address left. */
    static Object delete(Call c) {
        State.User u = c.user();
        Address a = addressOf(c, u, "id");
        c.state.addresses.remove(a.id);
        if (a.isDefault) {
            Address newest = null;
            for (Address other : c.state.addresses.values()) {
                if (other.userId == u.id) {
                    newest = other;
                }
            }
            if (newest != null) {
                newest.isDefault = true;
            }
        }
        return obj("success", true);
    }

    /** SetDefaultAddressResponse: the address, with the fields sent, becomes the only default. */
    static Object setDefault(Call c) {
        State.User u = c.user();
        Address a = addressOf(c, u, "id");
        String[] f = fields(c);
        Address old = defaultOf(c.state, u);
        if (old != null) {
            old.isDefault = false;
        }
        a.name = f[0];
        a.sex = f[1];
        a.phone = f[2];
        a.address = f[3];
        a.isDefault = true;
        return obj("success", true);
    }
}
