// Part of the backend stand-in (see Backend.java), for runs and tests here.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Backend.obj;

/**
 * The message center (MsgService): the user's messages by type with unread counts, one type's
 * messages page by page, and marking read or deleting by ids or by types. The messages are made
 * by State.message() where the user's actions happen (registering, investing, recharging, ...).
 */
public class MsgApi {
    static final int PAGE_SIZE = 10;

    /** The types in the order the center lists them, with the name it shows. */
    static final Map<String, String> TYPES = new LinkedHashMap<String, String>();

    static {
        TYPES.put(State.MSG_ACCOUNT, "账户消息");
        TYPES.put(State.MSG_INVEST, "投资消息");
        TYPES.put(State.MSG_REPAY, "还款消息");
        TYPES.put(State.MSG_FUNDS, "充值提现消息");
    }

    public static void register(Backend b) {
        b.on("/account/message/list", MsgApi::overview);
        b.on("/account/message/category", MsgApi::category);
        b.on("/account/message/readUserMesssageByIds", c -> {
            for (State.Message m : byIds(c)) {
                m.read = true;
            }
            return obj();
        });
        b.on("/account/message/deleteUserMesssageByIds", c -> {
            c.state.messages.removeAll(byIds(c));
            return obj("success", true);
        });
        b.on("/account/message/readUserMesssageByTypes", c -> {
            for (State.Message m : byTypes(c)) {
                m.read = true;
            }
            return obj("success", true);
        });
        b.on("/account/message/deleteUserMesssageByTypes", c -> {
            c.state.messages.removeAll(byTypes(c));
            return obj("success", true);
        });
    }

    /** bean.Message. */
    static Map<String, Object> message(State.Message m) {
        return obj("id", m.id, "title", m.title, "content", m.content, "create_time", Shapes.time(m.createTime),
                "is_read", m.read, "subtype", m.subtype);
    }

    /** The user's messages, newest first. */
    static List<State.Message> of(State state, State.User u) {
        List<State.Message> list = new ArrayList<State.Message>();
        for (State.Message m : state.messages) {
            if (m.userId == u.id) {
                list.add(0, m);
            }
        }
        return list;
    }

    /** bean.MsgResponseBean: one MsgCenterBean per type the user has messages of. */
    static Object overview(Call c) {
        List<State.Message> mine = of(c.state, c.user());
        Set<String> types = new LinkedHashSet<String>(TYPES.keySet());
        for (State.Message m : mine) {
            types.add(m.type);
        }
        List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
        for (String type : types) {
            State.Message newest = null;
            int unread = 0;
            for (State.Message m : mine) {
                if (m.type.equals(type)) {
                    newest = newest == null ? m : newest;
                    unread += m.read ? 0 : 1;
                }
            }
            if (newest != null) {
                categories.add(obj("new_message_count", unread, "type", type,
                        "type_desc", TYPES.containsKey(type) ? TYPES.get(type) : type, "newest_message", message(newest)));
            }
        }
        return obj("messages", categories);
    }

    /** bean.MsgListResultBean: one page (1-based) of the type's messages, newest first. */
    static Object category(Call c) {
        String type = c.need("type", "缺少消息类型");
        int page = Math.max(1, c.intParam("page", 1));
        List<State.Message> list = new ArrayList<State.Message>();
        for (State.Message m : of(c.state, c.user())) {
            if (m.type.equals(type)) {
                list.add(m);
            }
        }
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (State.Message m : list.subList(Math.min(list.size(), (page - 1) * PAGE_SIZE),
                Math.min(list.size(), page * PAGE_SIZE))) {
            data.add(message(m));
        }
        return obj("data", data);
    }

    /** The user's messages named in "ids" (comma-separated; empty names none). */
    static List<State.Message> byIds(Call c) {
        State.User u = c.user();
        List<State.Message> found = new ArrayList<State.Message>();
        for (String id : c.param("ids", "").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            State.Message hit = null;
            for (State.Message m : c.state.messages) {
                if (m.userId == u.id && String.valueOf(m.id).equals(id.trim())) {
                    hit = m;
                }
            }
            if (hit == null) {
                throw new Call.Fail("ids", "消息不存在");
            }
            found.add(hit);
        }
        return found;
    }

    /** The user's messages of the types in "types" (comma-separated). */
    static List<State.Message> byTypes(Call c) {
        List<String> types = Arrays.asList(c.need("types", "请选择消息").split(","));
        List<State.Message> found = new ArrayList<State.Message>();
        for (State.Message m : of(c.state, c.user())) {
            if (types.contains(m.type)) {
                found.add(m);
            }
        }
        return found;
    }
}
