"""Booking: departments, titles and doctors (with their favourites and visit slots), the user's
patients and the appointments made for them (ApiService.DoctorApi and PatientApi).

A visit slot names a day relative to today and a period; its time is that day at 09:00 (上午) or
14:00 (下午), and only slots still to come are offered. A patient belongs to the user who added it;
an appointment to the patient's user. seed_doctors.json adds doctors for the departments that
seed.json leaves without, past slots, and a demo user (9001) with a patient and two appointments
already visited.
"""
import time

from server import (NO_PATIENT, NO_PATIENTS, FAIL, STORE, fail, field, is_fav, need_user, next_id,
                    ok, route, seed, set_fav, user_or_none)

seed("seed_doctors.json")
STORE["doctors"].extend(STORE.pop("more_doctors"))
for _doctor in STORE["doctors"]:
    _doctor["visits"] = _doctor["visits"] + STORE["past_visits"].get(_doctor["id"], [])
# a demo user (it logs in with its password) with a patient and two past appointments
_demo = STORE.pop("demo")
STORE["users"][_demo["user"]["id"]] = _demo["user"]
STORE.setdefault("passwords", {})[_demo["user"]["id"]] = _demo["password"]
STORE["patients"].update((p["patient_id"], p) for p in _demo["patients"])
STORE["appts"].update((a["id"], a) for a in _demo["appts"])


def visit_time(visit):
    """The slot's time in seconds."""
    today = time.localtime()
    midnight = time.mktime((today.tm_year, today.tm_mon, today.tm_mday, 0, 0, 0, 0, 0, -1))
    return int(midnight) + visit["day"] * 86400 + (9 if visit["period"] == "上午" else 14) * 3600


def visit_json(visit):
    """A slot as homepage/doctor/model/VisitRecord reads it."""
    return {"visit_info_id": visit["visit_info_id"], "visitTime": visit_time(visit), "period": visit["period"]}


def find_visit(visit_id):
    for doctor in STORE["doctors"]:
        for visit in doctor["visits"]:
            if visit["visit_info_id"] == visit_id:
                return doctor, visit
    fail(FAIL, "出诊信息不存在")


def find_doctor(doctor_id):
    for doctor in STORE["doctors"]:
        if doctor["id"] == doctor_id:
            return doctor
    fail(FAIL, "医生不存在")


def dept_name(dept_id):
    return next(d["name"] for d in STORE["departments"] if d["id"] == dept_id)


def title_name(title_id):
    return next(t["name"] for t in STORE["titles"] if t["id"] == title_id)


def doctor_json(doctor, user):
    """A doctor as common/pojo/DoctorInfo reads it, with the user's favourite, the counts, the
    rating and last comment (of the doctor comments profile.py stores) and the slots still to come."""
    comments = [c for c in STORE.get("doctor_comments", []) if c["doctor_id"] == doctor["id"]]
    now = time.time()
    return {
        "id": doctor["id"], "docName": doctor["name"], "docAvatar": doctor["avatar"],
        "docTitle": title_name(doctor["title_id"]), "deptName": dept_name(doctor["dept_id"]),
        "docSkill": doctor["skill"], "docSummary": doctor["summary"],
        "docApptCounts": str(sum(1 for a in STORE["appts"].values() if a["doctor_id"] == doctor["id"])),
        "collectCounts": str(sum(1 for f in STORE["favs"] if f[1:] == ("doctor", doctor["id"]))),
        "commentCounts": str(len(comments)),
        "docScore": sum(c["score"] for c in comments) / len(comments) if comments else 0,
        "content": comments[-1]["content"] if comments else None,
        "is_fav": is_fav(user, "doctor", doctor["id"]),
        "visitInfos": [visit_json(v) for v in doctor["visits"] if visit_time(v) > now],
    }


def filters(items, key, name_key, id_key):
    return [{id_key: item["id"], name_key: item["name"],
             "doctorNum": sum(1 for d in STORE["doctors"] if d[key] == item["id"])} for item in items]


@route("doctor/findDept")
def find_dept(form, files):
    return ok(filters(STORE["departments"], "dept_id", "deptName", "deptId"))


@route("doctor/findTitle")
def find_title(form, files):
    return ok(filters(STORE["titles"], "title_id", "titleName", "titleId"))


@route("doctor/findDoctor")
def find_doctors(form, files):
    """The doctors of a department and a title; 0 stands for all."""
    dept_id, title_id = int(field(form, "deptId")), int(field(form, "titleId"))
    user = user_or_none(form)
    return ok([doctor_json(d, user) for d in STORE["doctors"]
               if dept_id in (0, d["dept_id"]) and title_id in (0, d["title_id"])])


@route("doctor/doctor")
def doctor(form, files):
    return ok(doctor_json(find_doctor(field(form, "doctor_id")), user_or_none(form)))


@route("doctor/collect")
def collect(form, files):
    user = need_user(form)
    return set_fav(form, user, "doctor", find_doctor(field(form, "doctor_id"))["id"])


# ---- patients -----------------------------------------------------------------------------

def patient_json(patient):
    """A patient as homepage/appt/pojo/PatientInfo reads it."""
    return {k: patient[k] for k in ("patient_id", "name", "citizen_id_no", "phone_no", "is_defualt")}


def patients_of(user):
    return [p for p in STORE["patients"].values() if p["user_id"] == user["id"]]


def find_patient(patient_id):
    patient = STORE["patients"].get(patient_id)
    if patient is None:
        fail(FAIL, "就诊人不存在")
    return patient


def make_default(patient):
    for other in STORE["patients"].values():
        if other["user_id"] == patient["user_id"]:
            other["is_defualt"] = 0
    patient["is_defualt"] = 1


@route("doctor/selectJzr")
def select_patients(form, files):
    mine = patients_of(need_user(form))
    if not mine:
        fail(NO_PATIENTS, "暂无就诊人")
    return ok([patient_json(p) for p in mine])


@route("doctor/orderJzr")
def default_patient(form, files):
    """The user's default patient; without one, NO_PATIENT and no data."""
    default = next((p for p in patients_of(need_user(form)) if p["is_defualt"]), None)
    if default is None:
        fail(NO_PATIENT, "暂无默认就诊人")
    return ok(patient_json(default))


@route("doctor/addPatient")
def add_patient(form, files):
    """A new patient of the user; the first one, or one sent as default, becomes the default."""
    user = need_user(form)
    name = field(form, "name").strip()
    if not name:
        fail(FAIL, "请输入就诊人姓名")
    pid = next_id()
    patient = {"patient_id": pid, "user_id": user["id"], "name": name,
               "citizen_id_no": field(form, "citizen_id_no"), "phone_no": field(form, "phone_no"),
               "is_defualt": 0}
    first = not patients_of(user)
    STORE["patients"][pid] = patient
    if first or field(form, "defualt") == "1":
        make_default(patient)
    return ok(None, "添加成功")


@route("doctor/defaultjzrId")
def set_default_patient(form, files):
    user = need_user(form)
    patient = find_patient(field(form, "patient_id"))
    if patient["user_id"] != user["id"]:
        fail(FAIL, "就诊人不存在")
    if field(form, "is_defualt") == "1":
        make_default(patient)
        return ok(None, "已设为默认就诊人")
    patient["is_defualt"] = 0
    return ok(None, "已取消默认就诊人")


@route("doctor/deleteJzr")
def delete_patient(form, files):
    STORE["patients"].pop(find_patient(field(form, "patient_id"))["patient_id"])
    return ok(None, "删除成功")


@route("doctor/jzrPhone")
def patient_phone(form, files):
    phone = field(form, "phone_no").strip()
    if not phone:
        fail(FAIL, "请输入手机号")
    find_patient(field(form, "patient_id"))["phone_no"] = phone
    return ok(None, "修改成功")


# ---- appointments -------------------------------------------------------------------------

@route("doctor/orderSucceed")
def order(form, files):
    """Books the slot for the patient; the number is the slot's count of bookings so far."""
    doctor, visit = find_visit(field(form, "visit_id"))
    patient = find_patient(field(form, "patient_id"))
    if visit_time(visit) < time.time():
        fail(FAIL, "该时段已过")
    number = str(1 + sum(1 for a in STORE["appts"].values() if a["visit_info_id"] == visit["visit_info_id"]))
    appt_id = next_id()
    STORE["appts"][appt_id] = {"id": appt_id, "user_id": patient["user_id"], "doctor_id": doctor["id"],
                               "patient_id": patient["patient_id"], "visit_info_id": visit["visit_info_id"],
                               "no": number, "time": int(time.time()), "cancelled": False}
    return ok({"no": number, "time": STORE["appts"][appt_id]["time"],
               "doctor": doctor_json(doctor, STORE["users"].get(patient["user_id"])),
               "patient": patient_json(patient), "visitInfo": visit_json(visit)}, "预约成功")
