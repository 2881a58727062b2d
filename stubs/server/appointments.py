"""The user's appointments (ApiService.UserApi myAppt, apptDetails, cancelAppt) and favourites
(myCollect). An appointment is visited once its slot's time has passed; a cancelled one is gone
from the lists."""
import time

from doctors import dept_name, doctor_json, find_doctor, find_visit, title_name, visit_time
from server import EMPTY, FAIL, STORE, article_json, fail, field, need_user, ok, route

DONE = "已就诊"


def appt_json(appt):
    """An appointment as me/pojo/MyApptInfo reads it."""
    doctor, visit = find_visit(appt["visit_info_id"])
    patient = STORE["patients"].get(appt["patient_id"], {})
    return {"apptId": appt["id"], "apptNo": appt["no"], "apptTimestamp": appt["time"],
            "czPeriod": visit["period"], "czTimestamp": visit_time(visit),
            "dept_name": dept_name(doctor["dept_id"]), "doctor_id": doctor["id"], "doc_name": doctor["name"],
            "title": title_name(doctor["title_id"]),
            "is_done": DONE if visit_time(visit) < time.time() else "未就诊",
            "jzrPhone": patient.get("phone_no", ""), "patient_name": patient.get("name", ""),
            "timestamp": appt["time"]}


def find_appt(form):
    appt = STORE["appts"].get(field(form, "appt_id"))
    if appt is None or appt["cancelled"]:
        fail(FAIL, "预约不存在")
    return appt


@route("user/myAppt")
def my_appts(form, files):
    user = need_user(form)
    mine = sorted((appt_json(a) for a in STORE["appts"].values() if a["user_id"] == user["id"] and not a["cancelled"]),
                  key=lambda a: a["czTimestamp"])
    return ok({"undone_list": [a for a in mine if a["is_done"] != DONE],
               "done_list": [a for a in mine if a["is_done"] == DONE]})


@route("user/apptDetails")
def appt_details(form, files):
    return ok([appt_json(find_appt(form))])


@route("user/cancelAppt")
def cancel_appt(form, files):
    """A visited appointment can't be cancelled."""
    appt = find_appt(form)
    if appt_json(appt)["is_done"] == DONE:
        fail(FAIL, "已就诊的预约不能取消")
    appt["cancelled"] = field(form, "is_cancelled") == "1"
    return ok(None, "已取消预约")


@route("user/myCollect")
def my_favourites(form, files):
    """The user's favourite doctors, activities (articles of category 9), packages and other
    articles; with none at all, EMPTY and the empty lists."""
    user = need_user(form)
    kinds = {}
    for uid, kind, item_id in STORE["favs"]:
        if uid == user["id"]:
            kinds.setdefault(kind, set()).add(item_id)
    doctors = [doctor_json(find_doctor(i), user) for i in sorted(kinds.get("doctor", ()))]
    articles = [article_json(a, user) for a in STORE["articles"] if a["id"] in kinds.get("article", ())]
    data = {"doctors": doctors,
            "activities": [a for a in articles if a["cid"] == "9"],
            "packages": [dict(p, is_fav=1) for p in STORE["packages"] if p["id"] in kinds.get("package", ())],
            "articles": [a for a in articles if a["cid"] != "9"]}
    if not any(data.values()):
        fail(EMPTY, "暂无收藏", data)
    return ok(data)
