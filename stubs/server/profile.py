"""Profile pages, service packages, doctor comments and the update check.

The user's profile and inviter, feedback, the user's shares and article comments, ratings of
doctors (and the comment lists built from them), the packages with their favourites, and the
releases the update check answers with (seed_profile.json).
"""
import time

from server import (EMPTY, FAIL, STORE, article_json, field, fail, is_fav, need_user, ok, route,
                    seed, set_fav, user_or_none)

seed("seed_profile.json")
STORE.update(feedback=[], doctor_comments=[])


def article(article_id):
    return next(a for a in STORE["articles"] if a["id"] == article_id)


@route("user/personalData")
def personal_data(form, files):
    return ok(need_user(form))


@route("user/inviterId")
def bind_inviter(form, files):
    """The inviter is bound once, and must be another registered user."""
    user = need_user(form)
    inviter = field(form, "inviter_id").strip()
    if user.get("inviter_id"):
        fail(FAIL, "已绑定邀请人")
    if inviter == user["id"] or inviter not in STORE["users"]:
        fail(FAIL, "无效邀请人ID")
    user["inviter_id"] = inviter
    return ok(None, "绑定成功")


@route("user/feedback")
def feedback(form, files):
    user = need_user(form)
    content = field(form, "content").strip()
    if not content:
        fail(FAIL, "请输入反馈内容")
    STORE["feedback"].append({"user_id": user["id"], "content": content, "timestamp": int(time.time())})
    return ok(None, "感谢您的反馈")


@route("user/articleShare")
def article_share(form, files):
    """The articles the user shared, latest first."""
    user = need_user(form)
    return ok([{"article": article_json(article(s["article_id"]), user)}
               for s in reversed(STORE["shares"]) if s["user_id"] == user["id"]])


@route("user/myComment")
def my_comments(form, files):
    """The user's article comments, latest first; none is answered with EMPTY."""
    user = need_user(form)
    mine = [{"article": article_json(article(c["article_id"]), user), "content": c["content"],
             "timestamp": c["timestamp"]}
            for c in reversed(STORE["comments"]) if c["user_id"] == user["id"]]
    if not mine:
        fail(EMPTY, "暂无评论")
    return ok(mine)


@route("user/evaluateAppt")
def evaluate_appt(form, files):
    """Rates the doctor of an appointment; an appointment is rated once."""
    user = need_user(form)
    doctor_id, appt_id = field(form, "doctor_id"), field(form, "appt_id")
    if not any(d["id"] == doctor_id for d in STORE["doctors"]):
        fail(FAIL, "医生不存在")
    if any(c["appt_id"] == appt_id for c in STORE["doctor_comments"]):
        fail(FAIL, "该预约已评价")
    STORE["doctor_comments"].append({
        "doctor_id": doctor_id, "appt_id": appt_id, "user_id": user["id"],
        "content": field(form, "content").strip(), "score": float(field(form, "score")),
        "timestamp": int(time.time())})
    return ok(None, "评价成功")


@route("doctor/doctorComment")
def doctor_comments(form, files):
    """A doctor's comments (homepage/doctor/model/DoctorComment), latest first."""
    doctor_id = field(form, "doctor_id")
    return ok([{"user": STORE["users"][c["user_id"]], "content": c["content"],
                "score": c["score"], "timestamp": c["timestamp"]}
               for c in reversed(STORE["doctor_comments"]) if c["doctor_id"] == doctor_id])


def package_json(package, user):
    """A package as common/pojo/PackageInfo reads it."""
    return dict(package, is_fav=is_fav(user, "package", package["id"]))


def find_package(form):
    package_id = field(form, "package_id")
    for package in STORE["packages"]:
        if package["id"] == package_id:
            return package
    fail(FAIL, "套餐不存在")


@route("advert/packageList")
def package_list(form, files):
    user = user_or_none(form)
    return ok([package_json(p, user) for p in STORE["packages"]])


@route("advert/package")
def package_detail(form, files):
    return ok(package_json(find_package(form), user_or_none(form)))


@route("advert/packageFav")
def package_fav(form, files):
    user = need_user(form)
    return set_fav(form, user, "package", find_package(form)["id"])


@route("versioning/checkUpdate")
def check_update(form, files):
    """The latest release of each platform."""
    return ok(STORE["releases"])
