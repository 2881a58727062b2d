"""Visit reminders (ApiService.ReminderApi): each belongs to a user and holds the time (in
milliseconds, as the app sends it) and the note."""
from server import EMPTY, FAIL, STORE, fail, field, need_user, next_id, ok, route


def find_reminder(form):
    reminder = STORE["reminders"].get(int(field(form, "remind_id")))
    if reminder is None:
        fail(FAIL, "提醒不存在")
    return reminder


@route("advert/jzTixing")
def reminders(form, files):
    """The user's reminders, soonest first; with none, EMPTY."""
    user = need_user(form)
    mine = sorted((r for r in STORE["reminders"].values() if r["user_id"] == user["id"]),
                  key=lambda r: r["timestamp"])
    if not mine:
        fail(EMPTY, "暂无提醒")
    return ok([{k: r[k] for k in ("id", "timestamp", "remark")} for r in mine])


@route("advert/tjTixing")
def add_reminder(form, files):
    """Answers the new reminder's id."""
    user = need_user(form)
    rid = int(next_id())
    STORE["reminders"][rid] = {"id": rid, "user_id": user["id"], "timestamp": int(field(form, "timestamp")),
                               "remark": field(form, "remark")}
    return ok(rid, "添加成功")


@route("advert/bjTixing")
def edit_reminder(form, files):
    reminder = find_reminder(form)
    reminder.update(timestamp=int(field(form, "timestamp")), remark=field(form, "remark"))
    return ok(None, "修改成功")


@route("advert/deleteTixing")
def delete_reminder(form, files):
    STORE["reminders"].pop(find_reminder(form)["id"])
    return ok(None, "删除成功")
