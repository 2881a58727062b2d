"""Harmony endpoints: the hospital family, the director's mailbox, thank-you letters and the two
satisfaction surveys (ApiService.MailApi)."""
import time

from server import FAIL, STORE, fail, field, need_user, ok, route, seed

# families, mails (the letters already in the box), questions (outpatient), questions_s (inpatient)
seed("seed_harmony.json")
STORE.update(thanks=[], surveys=[])


def writer(user):
    """The letter's writer as login/pojo/UserInfo reads it."""
    return {k: user.get(k) for k in ("id", "username", "avatar")}


@route("advert/family")
def family(form, files):
    return ok(STORE["families"])


@route("advert/hospitalMail")
def hospital_mail(form, files):
    """The letters to the director, newest first."""
    return ok(sorted(STORE["mails"], key=lambda m: m["timestamp"], reverse=True))


@route("advert/hospitalWrite")
def hospital_write(form, files):
    user = need_user(form)
    content = field(form, "content").strip()
    if not content:
        fail(FAIL, "请输入信内容")
    STORE["mails"].append({"user": writer(user), "timestamp": int(time.time()), "content": content})
    return ok(msg="来信已送达院长信箱")


@route("advert/thxMail")
def thanks_mail(form, files):
    user = need_user(form)
    title, content = field(form, "title"), field(form, "content")
    if not title or not content:
        fail(FAIL, "请填写标题和感谢信内容")
    STORE["thanks"].append({"user_id": user["id"], "title": title, "content": content,
                            "timestamp": int(time.time())})
    return ok(msg="感谢信已提交")


def submit(form, kind):
    """Stores a survey's answers item_1..item_n; every question needs an answer that it offers."""
    user = need_user(form)
    answers = {}
    for n, question in enumerate(STORE[kind], 1):
        answer = form.get("item_%d" % n, "").strip()
        choices = [question["answer_%d" % i] for i in range(4) if question["answer_%d" % i]]
        if not answer or (choices and answer not in choices):
            fail(FAIL, "请填写全部调查内容")
        answers[question["question"]] = answer
    STORE["surveys"].append({"kind": kind, "user_id": user["id"], "answers": answers,
                             "timestamp": int(time.time())})
    return ok(msg="提交成功")


@route("advert/satisfactionQuestion")
def outpatient_questions(form, files):
    return ok(STORE["questions"])


@route("advert/satisfactionQuestion_s")
def inpatient_questions(form, files):
    return ok(STORE["questions_s"])


@route("advert/satisfaction")
def outpatient_survey(form, files):
    return submit(form, "questions")


@route("advert/satisfaction_s")
def inpatient_survey(form, files):
    return submit(form, "questions_s")
