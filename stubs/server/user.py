"""The user endpoints: verification codes, registering, passwords, logging in and the avatar."""
import os
import random

from server import FAIL, STORE, fail, field, need_user, next_id, ok, route

STORE.setdefault("passwords", {})   # user id -> password


def user_by_mobile(mobile):
    return next((u for u in STORE["users"].values() if u["mobile"] == mobile), None)


def send_code(mobile):
    """Sends (here: returns) a fresh verification code for the phone and keeps it."""
    code = "%06d" % random.randrange(1000000)
    STORE["codes"][mobile] = code
    return ok({"mobile": mobile, "code": code}, "验证码已发送")


def take_code(mobile):
    """A step after the code check: refused unless a code was sent to the phone (it is used up)."""
    if STORE["codes"].pop(mobile, None) is None:
        fail(FAIL, "请先获取验证码")


@route("user/registPhoneNo")
def regist_phone_no(form, files):
    mobile = field(form, "mobile").strip()
    if not mobile:
        fail(FAIL, "请输入手机号")
    if user_by_mobile(mobile):
        fail(FAIL, "该手机号已注册")
    return send_code(mobile)


@route("user/isPhoneNo")
def is_phone_no(form, files):
    """Registers the phone that was sent a code; answers the new user's id."""
    mobile = field(form, "mobile")
    if user_by_mobile(mobile):
        fail(FAIL, "该手机号已注册")
    take_code(mobile)
    uid = next_id()
    STORE["users"][uid] = {"id": uid, "username": "", "citizen_id_no": "", "age": "", "mobile": mobile,
                           "inviter_id": "", "avatar": ""}
    return ok(uid)


@route("user/regist")
def regist(form, files):
    user = need_user(form)
    for key in ("username", "citizen_id_no", "age", "inviter_id"):
        user[key] = field(form, key)
    return ok()


@route("user/registerPassword")
def register_password(form, files):
    """Sets (or resets) the password."""
    user = need_user(form)
    password = field(form, "password")
    if not password:
        fail(FAIL, "请输入密码")
    if password != field(form, "repassword"):
        fail(FAIL, "两次输入的密码不一致")
    STORE["passwords"][user["id"]] = password
    return ok()


@route("user/login")
def login(form, files):
    user = user_by_mobile(field(form, "mobile"))
    if user is None or STORE["passwords"].get(user["id"]) != field(form, "password"):
        fail(FAIL, "手机号或密码错误")
    return ok(user)


@route("user/forgetPwd")
def forget_pwd(form, files):
    mobile = field(form, "mobile").strip()
    if user_by_mobile(mobile) is None:
        fail(FAIL, "该手机号未注册")
    return send_code(mobile)


@route("user/phoneNoSeekId")
def phone_no_seek_id(form, files):
    mobile = field(form, "mobile")
    user = user_by_mobile(mobile)
    if user is None:
        fail(FAIL, "该手机号未注册")
    take_code(mobile)
    return ok(user["id"])


@route("user/avatar")
def avatar(form, files):
    """Keeps the uploaded image (served by GET /files/<name>) as the user's avatar."""
    user = need_user(form)
    filename, data = field(files, "image")
    name = "avatar_%s_%s%s" % (user["id"], next_id(), os.path.splitext(filename)[1])
    STORE["files"][name] = data
    user["avatar"] = STORE["files_url"] + name
    return ok({"url": user["avatar"]})
